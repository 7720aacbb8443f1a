// Stand-in for ExoPlayer's PlayerControlView (PlayerView.z): the controller area over the video,
// hidden until shown; shown for a time it hides itself after that time. b() = hide().
package i6;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class k_2 extends FrameLayout {
    private final Runnable hideAction = this::b;

    public k_2(Context context) {
        this(context, null);
    }

    public k_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Shows the controls; with a timeout above 0 they hide again after it. */
    public void show(int timeoutMs) {
        setVisibility(VISIBLE);
        removeCallbacks(hideAction);
        if (timeoutMs > 0) {
            postDelayed(hideAction, timeoutMs);
        }
    }

    public void b() {
        removeCallbacks(hideAction);
        setVisibility(GONE);
    }
}
