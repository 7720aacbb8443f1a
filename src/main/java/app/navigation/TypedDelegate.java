/*
 * One class serving several unrelated callback roles: view inset padding, collapsed
 * floating-button sizing, consent initialisation errors, encoding objects to text, creating
 * instances of serializable classes, and pull-to-refresh reloads. Most roles cast the shared
 * target field to the type that role expects. Only the role matching what target really is may be
 * called, and any other role fails with a ClassCastException. The kind field matters only to
 * dispatchRefresh. The Class constructor sets kind to 13 and stores an ObjectInputStream as
 * target.
 */
package app.navigation;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.f0_2;
import androidx.core.view.g2_2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.b0_2;
import com.google.android.material.navigation.NavigationView;
import com.jalvotia.videodownloader.activities.SplashActivityNew;

import views.ViewPadding;

import fab.SizeProvider;

import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;

import menu.MenuCallback;
import menu.MenuModel;

import org.objenesis.ObjenesisException;
import org.objenesis.instantiator.ObjectInstantiator;

import refresh.RefreshListener;

import callbacks.ConsentCallback;
import app.browser.ConsentController;
import consentsdk.ConsentError;
import encoder.EncoderConfig;
import encoder.EncoderContext;
import ui.media.AllAudiosFragment;
import ui.media.FolderAudiosFragment;
import ui.media.PlaylistAudiosFragment;
import ui.media.VideoFragment;
import stream.SerializedClassStream;
import tasks.Task;
import tasks.TaskContinuation;
import util.Checks;

public final class TypedDelegate implements b0_2, SizeProvider, MenuCallback, TaskContinuation, RefreshListener, ObjectInstantiator<Object> {
    public final Object target;
    // selects which behaviour dispatchRefresh runs
    public final int kind;
    
    /**
     * The caller must pair target with the role it will use. For refresh, pass 7, 8 or 9 with the
     * matching audio fragment; any other kind needs a VideoFragment.
     */
    public TypedDelegate(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    // prepares a stream that reads instances of the class back without running its constructors
    public TypedDelegate(final Class<?> clazz) {
        this.kind = 13;
        // Non-serializable classes are rejected up front, with the reason wrapped in an
        // ObjenesisException, because newInstance reads objects through Java serialization.
        if (!Serializable.class.isAssignableFrom(clazz)) {
            throw new ObjenesisException(new NotSerializableException(clazz + " not serializable"));
        }
        try {
            this.target = new ObjectInputStream(new SerializedClassStream(clazz));
        }
        catch (IOException ex) {
            throw new Error("IOException: " + ex.getMessage());
        }
    }

    @Override
    public g2_2 a(final View view, final g2_2 insets, final ViewPadding padding) {
        final int paddingBottom = padding.bottom;
        int rtl = 0;
        // The padding argument is changed in place and then passed to f0_2.k. Its bottom grows by
        // insets.a().
        padding.bottom = paddingBottom + insets.a();
        final boolean isRtl = f0_2.d(view) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            rtl = 1;
        }
        final int leftInset = insets.b();
        final int rightInset = insets.c();
        // Layout direction decides whether insets.b() or insets.c() goes to start. For example, in
        // RTL with b()=10 and c()=20, start gains 20 and end gains 10; in LTR it is the reverse.
        padding.start += ((rtl != 0) ? rightInset : leftInset);
        padding.end += ((rtl != 0) ? leftInset : rightInset);
        f0_2.k(view, padding.start, padding.top, padding.end, padding.bottom);
        return insets;

    }

    @Override
    public void onMenuChanged(final MenuModel menuModel) {
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    public void onInitializationError(final ConsentError error) {
        // Target must be a ConsentController whose payload is a ConsentCallback with a
        // SplashActivityNew context. On error, the method logs the error and shows that activity's
        // continue text.
        ConsentCallback callback = (ConsentCallback) ((ConsentController) target).payload;
        String message = error.message;
        Log.e(((SplashActivityNew) callback.context).TAG, "onInitializationError: ");
        ((SplashActivityNew) callback.context).showContinueText();
        Log.e("consentControllerTAG", "onInitializationError: "+error);
    }

    @Override
    public Task toCompletedTask(Object input) {
        // Returns Checks.completedTask(true) whatever the input.
        return Checks.completedTask(true);
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) target).getCollapsedSize();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Width and height both return the button's collapsed size, so these params are square. A
        // collapsed size of 56 gives 56 by 56.
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) target).getCollapsedSize();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    /**
     * Any IOException is swallowed, so the caller gets only what was written before the failure,
     * possibly an empty string.
     */
    public String serializeToString(final Object o) {
        final StringWriter writer = new StringWriter();
        try {
            this.writeTo(o, writer);
        }
        catch (IOException ex) {}
        return writer.toString();
    }
    
    public void writeTo(final Object value, final Writer writer) throws IOException {
        final EncoderConfig config = (EncoderConfig) this.target;
        // Target must be an EncoderConfig. A new EncoderContext is built on each call from its
        // encoders and null-handling flag, so no encoding state carries over between calls.
        final EncoderContext context = new EncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        context.add(value);
        // The context is closed before its writer is flushed, so output produced by close also
        // reaches the writer.
        context.close();
        context.writer.flush();
    }

    @Override
    public Object newInstance() {
        try {
            // Each call reads the next object from the stream prepared by the Class constructor.
            // ClassNotFoundException becomes an Error, and any other failure becomes an
            // ObjenesisException.
            return ((ObjectInputStream)this.target).readObject();
        }
        catch (ClassNotFoundException ex) {
            throw new Error("ClassNotFoundException: " + ex.getMessage());
        }
        catch (Exception ex2) {
            throw new ObjenesisException(ex2);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuModel menuModel, MenuItem menuItem) {

        ((NavigationView) target).getClass();
        // Returns false for every item.
        return false;
    }

    @Override
    public void dispatchRefresh() {
        // Each branch reloads its fragment's data. The audio branches also stop the refresh
        // indicator. Only kind 7 sets the empty text, shown when audioList has zero items and
        // hidden otherwise. The default branch casts to VideoFragment and does not touch a refresh
        // indicator.
        switch (kind){
            case 7: {
                ((AllAudiosFragment) target).loadAudios();
                ((AllAudiosFragment) target).emptyText.setVisibility(((AllAudiosFragment) target).audioList.size() == 0 ? View.VISIBLE  : View.GONE);
                ((AllAudiosFragment) target).refreshLayout.setRefreshing(false);
                break;
            }
            case 8:{
                ((FolderAudiosFragment) target).loadAudios();
                ((FolderAudiosFragment) target).refreshLayout.setRefreshing(false);

                break;
            }
            case 9:{
                ((PlaylistAudiosFragment) target).loadPlaylist();
                ((PlaylistAudiosFragment) target).swipeRefresh.setRefreshing(false);

                break;
            }
            default:{
                ((VideoFragment) target).loadVideos();
                break;
            }
        }

    }
}
