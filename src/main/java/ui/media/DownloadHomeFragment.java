/*
 * Inflates the download home layout, checks that each required view is present, wraps them in a
 * DownloadHomeBinding and wires the site buttons and search field. Each button gets a
 * DownloadHomeClickListener whose index picks what it opens, and those listeners read binding
 * later, so binding must be set before any click. If a checked view is missing, creation stops
 * with a NullPointerException naming that view's resource.
 */
package ui.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding.DownloadHomeBinding;
import app.ui.SearchEditorActionListener;
import app.views.ViewFinder;
import com.jalvotia.video.player.music.player.hd.videos.R;

public class DownloadHomeFragment extends Fragment {
   /**
    * Set only in onCreateView once all views are found; the click listeners write and read the web
    * field through it.
    */
   public DownloadHomeBinding binding;
   // 0 or 1, set by the site buttons before the downloader is opened
   public static int siteMode = 0;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_download_home,container,false);
        // i is set to each ID just before it is looked up, so when a lookup returns null control
        // falls out of the nesting with i naming the missing view; for example, if go is absent, i
        // is still R.id.go when the throw at the end is reached.
        int i = R.id.bottom_search_bar;
        // Some views, such as this bar, go, iv_feedback, layout_1, layout_2, layout_search and
        // main_layout, are only checked for presence and are not passed into the binding.
        if(((RelativeLayout) ViewFinder.findChild(view, R.id.bottom_search_bar)) != null) {
            i = R.id.dailymotionBtn;
            LinearLayout dailymotionBtn = (LinearLayout) ViewFinder.findChild(view, R.id.dailymotionBtn);
            if(dailymotionBtn != null) {
                i = R.id.facebookBtn;
                LinearLayout facebookBtn = (LinearLayout) ViewFinder.findChild(view, R.id.facebookBtn);
                if(facebookBtn != null) {
                    i = R.id.go;
                    if(((ImageView) ViewFinder.findChild(view, R.id.go)) != null) {
                        i = R.id.instaBtn;
                        LinearLayout instaBtn = (LinearLayout) ViewFinder.findChild(view, R.id.instaBtn);
                        if(instaBtn != null) {
                            i = R.id.iv_feedback;
                            if(((ImageView) ViewFinder.findChild(view, R.id.iv_feedback)) != null) {
                                i = R.id.layout_1;
                                if(((LinearLayout) ViewFinder.findChild(view, R.id.layout_1)) != null) {
                                    i = R.id.layout_2;
                                    if(((LinearLayout) ViewFinder.findChild(view, R.id.layout_2)) != null) {
                                        i = R.id.layout_search;
                                        if(((ConstraintLayout) ViewFinder.findChild(view, R.id.layout_search)) != null) {
                                            i = R.id.likeeBtn;
                                            LinearLayout likeeBtn = (LinearLayout) ViewFinder.findChild(view, R.id.likeeBtn);
                                            if(likeeBtn != null) {
                                                i = R.id.loadBrowser;
                                                FrameLayout loadBrowser = (FrameLayout) ViewFinder.findChild(view, R.id.loadBrowser);
                                                if(loadBrowser != null) {
                                                    i = R.id.main_layout;
                                                    if(((ConstraintLayout) ViewFinder.findChild(view, R.id.main_layout)) != null) {
                                                        i = R.id.sharechat;
                                                        LinearLayout sharechat = (LinearLayout) ViewFinder.findChild(view, R.id.sharechat);
                                                        if(sharechat != null) {
                                                            i = R.id.tiktokBtn;
                                                            LinearLayout tiktokBtn = (LinearLayout) ViewFinder.findChild(view, R.id.tiktokBtn);
                                                            if(tiktokBtn != null) {
                                                                i = R.id.tv_feedback;
                                                                TextView tvFeedback = (TextView) ViewFinder.findChild(view, R.id.tv_feedback);
                                                                if(tvFeedback != null) {
                                                                    i = R.id.tweBtn;
                                                                    LinearLayout tweBtn = (LinearLayout) ViewFinder.findChild(view, R.id.tweBtn);
                                                                    if(tweBtn != null) {
                                                                        i = R.id.web;
                                                                        EditText webEditText = (EditText) ViewFinder.findChild(view, R.id.web);
                                                                        if(webEditText != null) {
                                                                            // The root view is cast to ConstraintLayout, so the
                                                                            // layout's root must be one or this throws
                                                                            // ClassCastException.
                                                                            binding = new DownloadHomeBinding((ConstraintLayout) view, dailymotionBtn, facebookBtn, instaBtn, likeeBtn, loadBrowser, sharechat, tiktokBtn, tvFeedback, tweBtn, webEditText);
                                                                            webEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
                                                                            // Indices 0 to 6 open site pages; index 7 on the
                                                                            // feedback text has no case of its own and falls to
                                                                            // the feedback email branch.
                                                                            binding.facebookBtn.setOnClickListener(new DownloadHomeClickListener(this, 0));
                                                                            binding.instaBtn.setOnClickListener(new DownloadHomeClickListener(this, 1));
                                                                            binding.tweBtn.setOnClickListener(new DownloadHomeClickListener(this, 2));
                                                                            binding.tiktokBtn.setOnClickListener(new DownloadHomeClickListener(this, 3));
                                                                            binding.likeeBtn.setOnClickListener(new DownloadHomeClickListener(this, 4));
                                                                            binding.dailymotionBtn.setOnClickListener(new DownloadHomeClickListener(this, 5));
                                                                            binding.sharechat.setOnClickListener(new DownloadHomeClickListener(this, 6));
                                                                            binding.tvFeedback.setOnClickListener(new DownloadHomeClickListener(this, 7));
                                                                            // binding.root is the same inflated view, now with
                                                                            // its listeners attached.
                                                                            return binding.root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message ends in id/web, for instance, when the web field is missing.
        String missingId = view.getResources().getResourceName(i);
        // Only reached after a lookup returned null; because checks run in order, the first
        // missing view is reported even if later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
