package com.jalvotia.videodownloader.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.gson.internal.b_2;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import databinding.ActivityThemeBinding;
import java.io.InputStream;
import kotlin.collections.CollectionsKt;
import listeners.BackButtonListener;

/**
 * Screen for choosing one of eight themes and a background, either a bundled drawable or a gallery
 * image. Nothing is stored until the tick button is pressed; the back button leaves without
 * storing.
 */
public final class ThemeActivity extends g.m_2
  implements View.OnClickListener
{
  public static final int $stable;
  public ActivityThemeBinding themeBinding;
  public int selectedTheme;
  public Uri customImageUri;
  public boolean hasCustomImage;
  /**
   * Resource id of the chosen bundled background. It is 0 until one is picked here or read back
   * from "themeimgint" in onCreate.
   */
  public int bundledBackgroundRes;
  /**
   * Must match the request code checked in onActivityResult, or a picked image is ignored.
   */
  public final int pickImageRequestCode;

  static {
    $stable = 0;
  }

  public ThemeActivity() {
    pickImageRequestCode = 1;
  }

  // Shows the selection overlay of the given theme (1-based) and hides the others
  public final void highlightPreview(int selectedTheme) {
    ActivityThemeBinding binding = this.themeBinding;
    ImageView[] overlays = new ImageView[] {
        binding != null ? binding.theme1wrapperoverlay : null,
        binding != null ? binding.theme2wrapperoverlay : null,
        binding != null ? binding.theme3wrapperoverlay : null,
        binding != null ? binding.theme4wrapperoverlay : null,
        binding != null ? binding.theme5wrapperoverlay : null,
        binding != null ? binding.theme6wrapperoverlay : null,
        binding != null ? binding.theme7wrapperoverlay : null,
        binding != null ? binding.theme8wrapperoverlay : null };

    // Themes are 1-based and the array is 0-based, so theme 3 shows overlays[2]. A value outside
    // 1..8, such as 0, leaves every overlay hidden.
    int selectedIndex = selectedTheme - 1;
    for (int index = 0; index < 8; index++) {
      if (index == selectedIndex) {
        ImageView overlay = overlays[index];
        if (overlay != null)
          overlay.setVisibility(View.VISIBLE);
      } else {
        ImageView overlay = overlays[index];
        if (overlay != null) overlay.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK. A cancelled pick or a null intent leaves the current background
    // and flags as they were.
    if ((requestCode == pickImageRequestCode) && (resultCode == RESULT_OK) && (data != null)) {
      Uri uri = data.getData();
      if (uri != null) {
        ActivityThemeBinding binding = themeBinding;
        Drawable drawable = null;
        View background = binding != null ? binding.themeLayout : null;
        if (background != null) {
          try (InputStream stream = getContentResolver().openInputStream(uri)) {
            // If opening or decoding fails, drawable stays null and the background and the
            // custom image stay as they were.
            drawable = Drawable.createFromStream(stream, uri.toString());
          } catch (Exception exception) {
            exception.printStackTrace();
          }
          if (drawable == null) return;
          // Set only once the picture is shown, so the tick button stores no unusable image.
          customImageUri = uri;
          hasCustomImage = true;
          background.setBackground(drawable);
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Each matching branch returns, so a click is handled by at most one branch. The binding is
    // re-read before every test.
    ActivityThemeBinding binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme1wrapper : null))
    {
      selectedTheme = 1;
      highlightPreview(1);
      return;
    }
    binding = themeBinding; if (k6.g_2.f(v, binding != null ? binding.theme2wrapper : null))
    {
      selectedTheme = 2;
      highlightPreview(2);
      return;
    }
    binding = themeBinding; if (k6.g_2.f(v, binding != null ? binding.theme3wrapper : null))
    {
      selectedTheme = 3;
      highlightPreview(3);
      return;
    }
    binding = themeBinding; if (k6.g_2.f(v, binding != null ? binding.theme4wrapper : null))
    {
      selectedTheme = 4;
      highlightPreview(4);
      return;
    }
    binding = themeBinding; if (k6.g_2.f(v, binding != null ? binding.theme5wrapper : null))
    {
      selectedTheme = 5;
      highlightPreview(5);
      return;
    }
    binding = themeBinding; if (k6.g_2.f(v, binding != null ? binding.theme6wrapper : null))
    {
      selectedTheme = 6;
      highlightPreview(6);
      return;
    }
    binding = themeBinding; if (k6.g_2.f(v, binding != null ? binding.theme7wrapper : null))
    {
      selectedTheme = 7;
      highlightPreview(7);
      return;
    }
    binding = themeBinding; if (k6.g_2.f(v, binding != null ? binding.theme8wrapper : null))
    {
      this.selectedTheme = 8;
      highlightPreview(8);
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.tickBtn : null))
    {
      // The assignment also updates UtilsFunctionKt.themeIndex before the value is passed on
      // under "theme".
      b_2.j(this, "theme", UtilsFunctionKt.themeIndex = selectedTheme);
      // These writes keep the rule onCreate relies on: a non-empty "themeimg" means a custom
      // image, and otherwise "themeimgint" holds the bundled background.
      if (hasCustomImage) {
        Uri uri = customImageUri;
        if (uri != null) {
          String string = uri.toString();
          if (string != null) b_2.j(this, "themeimg", string);
        }
        // Passes 0 for "themeimgint" while a custom image is in use.
        b_2.j(this, "themeimgint", 0);
      } else {
        // Without a custom image, "themeimg" must be written as "" so onCreate reads
        // hasCustomImage as false next time.
        customImageUri = null;
        UtilsFunctionKt.backgroundDrawable = null;
        b_2.j(this, "themeimgint", bundledBackgroundRes);
        b_2.j(this, "themeimg", "");
      }
      // This activity finishes after starting MainActivity, so Back from there does not return to
      // this screen.
      startActivity(new Intent(this, MainActivity.class));
      finish();
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.fromgallery : null)) {
      // Only a true "purchase" result, with false as default, opens the picker. Otherwise the
      // in-app screen is opened.
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        // The result comes back through onActivityResult under pickImageRequestCode.
        intent.setType("image/*");
        startActivityForResult(intent, pickImageRequestCode);
      } else {
        // Set before InAppScreen is started, the same way in every locked branch below.
        MyApplication.purchaseFlag = Boolean.TRUE;

        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        startActivity(intent);
      }
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme11 : null))
    {
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue()) {
        // Picking a bundled background drops any custom image, so the tick button stores
        // bundledBackgroundRes rather than the URI.
        hasCustomImage = false;
        bundledBackgroundRes = R.drawable.theme111;
        binding = themeBinding;
        View painting = binding != null ? binding.themeLayout : null;
        if (painting == null) return;
        // Only the preview changes here. It is stored only when the tick button is pressed.
        painting.setBackgroundResource(R.drawable.theme111);
      } else {
        MyApplication.purchaseFlag = Boolean.TRUE;
        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        startActivity(intent);
      }
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme12 : null))
    {
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        this.bundledBackgroundRes = R.drawable.theme121;
        this.hasCustomImage = false;
        binding = themeBinding;
        View painting = binding != null ? binding.themeLayout : null;
        if (painting == null) return;
        painting.setBackgroundResource(R.drawable.theme121);
      }
      else {
        MyApplication.purchaseFlag = Boolean.TRUE;
        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        this.startActivity(intent);
      }
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme14 : null))
    {
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        // View ids and drawables are offset from here on: theme14 shows theme131, theme15 shows
        // theme141, up to theme19 showing theme181.
        this.bundledBackgroundRes = R.drawable.theme131;
        this.hasCustomImage = false;
        binding = themeBinding;
        View painting = binding != null ? binding.themeLayout : null;
        if (painting == null) return;
        painting.setBackgroundResource(R.drawable.theme131);
      }
      else {
        MyApplication.purchaseFlag = Boolean.TRUE;
        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        this.startActivity(intent);
      }
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme15 : null))
    {
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        this.bundledBackgroundRes = R.drawable.theme141;
        this.hasCustomImage = false;
        binding = themeBinding;
        View painting = binding != null ? binding.themeLayout : null;
        if (painting == null) return;
        painting.setBackgroundResource(R.drawable.theme141);
      }
      else {
        MyApplication.purchaseFlag = Boolean.TRUE;
        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        this.startActivity(intent);
      }
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme16 : null))
    {
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        this.bundledBackgroundRes = R.drawable.theme151;
        this.hasCustomImage = false;
        binding = themeBinding;
        View painting = binding != null ? binding.themeLayout : null;
        if (painting == null) return;
        painting.setBackgroundResource(R.drawable.theme151);
      }
      else {
        MyApplication.purchaseFlag = Boolean.TRUE;
        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        this.startActivity(intent);
      }
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme17 : null))
    {
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        this.bundledBackgroundRes = R.drawable.theme161;
        this.hasCustomImage = false;
        binding = themeBinding;
        View painting = binding != null ? binding.themeLayout : null;
        if (painting == null) return;
        painting.setBackgroundResource(R.drawable.theme161);
      }
      else {
        MyApplication.purchaseFlag = Boolean.TRUE;
        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        this.startActivity(intent);
      }
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme18 : null))
    {
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        this.bundledBackgroundRes = R.drawable.theme171;
        this.hasCustomImage = false;
        binding = themeBinding;
        View painting = binding != null ? binding.themeLayout : null;
        if (painting == null) return;
        painting.setBackgroundResource(R.drawable.theme171);
      }
      else {
        MyApplication.purchaseFlag = Boolean.TRUE;
        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        this.startActivity(intent);
      }
      return;
    }

    binding = themeBinding;
    if (k6.g_2.f(v, binding != null ? binding.theme19 : null))
    {
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        this.bundledBackgroundRes = R.drawable.theme181;
        this.hasCustomImage = false;
        binding = themeBinding;
        View painting = binding != null ? binding.themeLayout : null;
        if (painting == null) return;
        painting.setBackgroundResource(R.drawable.theme181);
      }
      else {
        MyApplication.purchaseFlag = Boolean.TRUE;
        Intent intent = new Intent(getApplicationContext(), InAppScreen.class);
        intent.putExtra("isfrommain", true);
        // This is the last branch. A click on any other view that reaches here does nothing.
        startActivity(intent);
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    UtilsFunctionKt.applyTheme(this);
    LayoutInflater layoutInflater = getLayoutInflater();
    View rootView = layoutInflater.inflate(R.layout.activity_theme, null, false);
    int id;
    // Binds every view of the layout; a missing one ends in the exception below
    missingId:
    {
      id = R.id.backbtn;
      ImageView backbtn = (ImageView) l7.a.g(rootView, id);
      if (backbtn == null) break missingId;
      id = R.id.fromgallery;
      CardView fromgallery = (CardView) l7.a.g(rootView, id);
      if (fromgallery == null) break missingId;
      id = R.id.guideline10;
      if ((Guideline) l7.a.g(rootView, id) == null) break missingId;
      id = R.id.guideline11;
      if ((Guideline) l7.a.g(rootView, id) == null) break missingId;
      id = R.id.guideline12;
      if ((Guideline) l7.a.g(rootView, id) == null) break missingId;
      id = R.id.guideline13;
      if ((Guideline) l7.a.g(rootView, id) == null) break missingId;
      id = R.id.guideline14;
      if ((Guideline) l7.a.g(rootView, id) == null) break missingId;
      id = R.id.guideline8;
      if ((Guideline) l7.a.g(rootView, id) == null) break missingId;
      id = R.id.heading;
      if ((TextView) l7.a.g(rootView, id) == null) break missingId;
      id = R.id.heading2;
      if ((TextView) l7.a.g(rootView, id) == null) break missingId;
      id = R.id.preic1;
      ImageView preic1 = (ImageView) l7.a.g(rootView, id);
      if (preic1 == null) break missingId;
      id = R.id.preic2;
      ImageView preic2 = (ImageView) l7.a.g(rootView, id);
      if (preic2 == null) break missingId;
      id = R.id.preic3;
      ImageView preic3 = (ImageView) l7.a.g(rootView, id);
      if (preic3 == null) break missingId;
      id = R.id.preic4;
      ImageView preic4 = (ImageView) l7.a.g(rootView, id);
      if (preic4 == null) break missingId;
      id = R.id.preic5;
      ImageView preic5 = (ImageView) l7.a.g(rootView, id);
      if (preic5 == null) break missingId;
      id = R.id.preic6;
      ImageView preic6 = (ImageView) l7.a.g(rootView, id);
      if (preic6 == null) break missingId;
      id = R.id.preic7;
      ImageView preic7 = (ImageView) l7.a.g(rootView, id);
      if (preic7 == null) break missingId;
      id = R.id.preic8;
      ImageView preic8 = (ImageView) l7.a.g(rootView, id);
      if (preic8 == null) break missingId;
      id = R.id.procard;
      if ((CardView) l7.a.g(rootView, id) == null) break missingId;
      // The root is used both as content view and as themeLayout in the binding. That is why
      // background changes made through themeLayout show on the whole screen.
      ConstraintLayout localConstraintLayout = (ConstraintLayout) rootView;
      id = R.id.seperator;
      View seperator = l7.a.g(rootView, id);
      if (seperator == null) break missingId;
      id = R.id.theme11;
      ImageView theme11 = (ImageView) l7.a.g(rootView, id);
      if (theme11 == null) break missingId;
      id = R.id.theme12;
      ImageView theme12 = (ImageView) l7.a.g(rootView, id);
      if (theme12 == null) break missingId;
      id = R.id.theme14;
      ImageView theme14 = (ImageView) l7.a.g(rootView, id);
      if (theme14 == null) break missingId;
      id = R.id.theme15;
      ImageView theme15 = (ImageView) l7.a.g(rootView, id);
      if (theme15 == null) break missingId;
      id = R.id.theme16;
      ImageView theme16 = (ImageView) l7.a.g(rootView, id);
      if (theme16 == null) break missingId;
      id = R.id.theme17;
      ImageView theme17 = (ImageView) l7.a.g(rootView, id);
      if (theme17 == null) break missingId;
      id = R.id.theme18;
      ImageView theme18 = (ImageView) l7.a.g(rootView, id);
      if (theme18 == null) break missingId;
      id = R.id.theme19;
      ImageView theme19 = (ImageView) l7.a.g(rootView, id);
      if (theme19 == null) break missingId;
      id = R.id.theme1wrapper;
      ImageView theme1wrapper = (ImageView) l7.a.g(rootView, id);
      if (theme1wrapper == null) break missingId;
      id = R.id.theme1wrapperoverlay;
      ImageView theme1wrapperoverlay = (ImageView) l7.a.g(rootView, id);
      if (theme1wrapperoverlay == null) break missingId;
      id = R.id.theme2wrapper;
      ImageView theme2wrapper = (ImageView) l7.a.g(rootView, id);
      if (theme2wrapper == null) break missingId;
      id = R.id.theme2wrapperoverlay;
      ImageView theme2wrapperoverlay = (ImageView) l7.a.g(rootView, id);
      if (theme2wrapperoverlay == null) break missingId;
      id = R.id.theme3wrapper;
      ImageView theme3wrapper = (ImageView) l7.a.g(rootView, id);
      if (theme3wrapper == null) break missingId;
      id = R.id.theme3wrapperoverlay;
      ImageView theme3wrapperoverlay = (ImageView) l7.a.g(rootView, id);
      if (theme3wrapperoverlay == null) break missingId;
      id = R.id.theme4wrapper;
      ImageView theme4wrapper = (ImageView) l7.a.g(rootView, id);
      if (theme4wrapper == null) break missingId;
      id = R.id.theme4wrapperoverlay;
      ImageView theme4wrapperoverlay = (ImageView) l7.a.g(rootView, id);
      if (theme4wrapperoverlay == null) break missingId;
      id = R.id.theme5wrapper;
      ImageView theme5wrapper = (ImageView) l7.a.g(rootView, id);
      if (theme5wrapper == null) break missingId;
      id = R.id.theme5wrapperoverlay;
      ImageView theme5wrapperoverlay = (ImageView) l7.a.g(rootView, id);
      if (theme5wrapperoverlay == null) break missingId;
      id = R.id.theme6wrapper;
      ImageView theme6wrapper = (ImageView) l7.a.g(rootView, id);
      if (theme6wrapper == null) break missingId;
      id = R.id.theme6wrapperoverlay;
      ImageView theme6wrapperoverlay = (ImageView) l7.a.g(rootView, id);
      if (theme6wrapperoverlay == null) break missingId;
      id = R.id.theme7wrapper;
      ImageView theme7wrapper = (ImageView) l7.a.g(rootView, id);
      if (theme7wrapper == null) break missingId;
      id = R.id.theme7wrapperoverlay;
      ImageView theme7wrapperoverlay = (ImageView) l7.a.g(rootView, id);
      if (theme7wrapperoverlay == null) break missingId;
      id = R.id.theme8wrapper;
      ImageView theme8wrapper = (ImageView) l7.a.g(rootView, id);
      if (theme8wrapper == null) break missingId;
      id = R.id.theme8wrapperoverlay;
      ImageView theme8wrapperoverlay = (ImageView) l7.a.g(rootView, id);
      if (theme8wrapperoverlay == null) break missingId;
      id = R.id.tick_btn;
      CardView tickBtn = (CardView) l7.a.g(rootView, id);
      if (tickBtn == null) break missingId;
      id = R.id.top_bar;
      if ((LinearLayout) l7.a.g(rootView, id) == null) break missingId;

      // Argument order must follow the ActivityThemeBinding constructor. The root appears twice,
      // as root and as themeLayout.
      themeBinding = new ActivityThemeBinding(localConstraintLayout, backbtn, fromgallery, preic1,
          preic2, preic3, preic4, preic5, preic6,
          preic7, preic8, localConstraintLayout, seperator, theme11,
          theme12, theme14, theme15, theme16, theme17,
          theme18, theme19, theme1wrapper, theme1wrapperoverlay, theme2wrapper,
          theme2wrapperoverlay, theme3wrapper, theme3wrapperoverlay, theme4wrapper, theme4wrapperoverlay,
          theme5wrapper, theme5wrapperoverlay, theme6wrapper, theme6wrapperoverlay, theme7wrapper,
          theme7wrapperoverlay, theme8wrapper, theme8wrapperoverlay, tickBtn);
      setContentView(localConstraintLayout);
      UtilsFunctionKt.logScreenOnce(this, "ThemeActivity");
      ActivityThemeBinding binding = themeBinding;
      ConstraintLayout background = binding != null ? binding.themeLayout : null;
      k6.g_2.w(background);
      // The stored background is shown first. A later pick here replaces it only on screen until
      // the tick button is pressed.
      UtilsFunctionKt.setBackgroundImage(this, background);

      binding = themeBinding;
      if (binding != null)
      {
        View view = binding.backbtn;
        // The back button gets its own listener. All other views are routed through onClick in
        // this class.
        if (view != null) view.setOnClickListener(new BackButtonListener(this, 5));
        view = binding.theme1wrapper;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme2wrapper;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme3wrapper;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme4wrapper;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme5wrapper;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme6wrapper;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme7wrapper;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme8wrapper;
        if (view != null) view.setOnClickListener(this);
        view = binding.tickBtn;
        if (view != null) view.setOnClickListener(this);
        view = binding.fromgallery;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme11;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme12;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme14;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme15;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme16;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme17;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme18;
        if (view != null) view.setOnClickListener(this);
        view = binding.theme19;
        if (view != null) view.setOnClickListener(this);
      }

      // Uses themeIndex directly, so it does not depend on selectedTheme being assigned first.
      highlightPreview(UtilsFunctionKt.themeIndex);
      this.selectedTheme = UtilsFunctionKt.themeIndex;
      // An empty stored "themeimg" means no custom image. customImageUri stays null, so pressing
      // the tick button without a new pick writes only "themeimgint" 0 and leaves "themeimg" as
      // stored.
      this.hasCustomImage = ((String) b_2.d(this, "themeimg", "")).length() != 0;
      if (!this.hasCustomImage) {
        // With the default 0, bundledBackgroundRes stays 0 when no bundled background was ever stored.
        this.bundledBackgroundRes = (Integer) b_2.d(this, "themeimgint", 0);
      }
      // Once purchased, the preview icons are hidden
      if (((Boolean) b_2.d(this, "purchase", Boolean.valueOf(false))).booleanValue())
      {
        binding = themeBinding;
        ImageView[] previewIcons = new ImageView[] {
            binding != null ? binding.preic1 : null,
            binding != null ? binding.preic2 : null,
            binding != null ? binding.preic3 : null,
            binding != null ? binding.preic4 : null,
            binding != null ? binding.preic5 : null,
            binding != null ? binding.preic6 : null,
            binding != null ? binding.preic7 : null,
            binding != null ? binding.preic8 : null };
        // Null entries are skipped rather than dereferenced.
        for (ImageView previewIcon : CollectionsKt.listOf(previewIcons)) {
          if (previewIcon == null) {
            continue;
          }
          previewIcon.setVisibility(View.GONE);
        }
      }
      return;
    }
    // id still holds the id whose lookup returned null, so the message names exactly the missing
    // view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
