// Stand-in for ExoPlayer's PlayerControlView (PlayerView.z): the controller area over the video,
// hidden until shown; shown for a time it hides itself after that time, counted again from the end of
// each touch on it. b() = hide().
package i6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class k_2 extends FrameLayout {
    private final Runnable hideAction = this::b;
    private int timeoutMs;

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
        this.timeoutMs = timeoutMs;
        removeCallbacks(hideAction);
        if (timeoutMs > 0) {
            postDelayed(hideAction, timeoutMs);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideAction);
        } else if (ev.getAction() == MotionEvent.ACTION_UP && timeoutMs > 0) {
            postDelayed(hideAction, timeoutMs);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void b() {
        removeCallbacks(hideAction);
        setVisibility(GONE);
    }
}
