/* Stand-in for ItemTouchHelper.RecoverAnimation: moves a released row's offset from where it was let go to its end place. */
package recycler;

import android.animation.ValueAnimator;

public class RecoverAnimation {
    public final ValueAnimator animator;
    public final BaseViewHolder viewHolder;
    float x;

    RecoverAnimation(BaseViewHolder viewHolder, float fromX, float toX) {
        this.viewHolder = viewHolder;
        x = fromX;
        animator = ValueAnimator.ofFloat(fromX, toX);
        // Fixed here, while ItemTouchHelper asks the callback, whose default is 250 ms.
        animator.setDuration(250);
        animator.addUpdateListener(a -> x = (float) a.getAnimatedValue());
    }
}
