/*
 * Stand-in for androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback: the movement flags come
 * from defaultSwipeDirs and defaultDragDirs (directions 4 = LEFT, 8 = RIGHT); onChildDraw places the
 * row at its offset; the subclass says what a finished swipe does (onSwiped).
 */
package recycler;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;

public abstract class TouchCallback {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public int cachedMaxScrollSpeed = -1;
    public int defaultSwipeDirs;
    public int defaultDragDirs;

    /** Swipe directions in bits 8-15, drag directions in bits 16-23, both in bits 0-7. */
    public int getMovementFlags(RecyclerView recyclerView, BaseViewHolder viewHolder) {
        return (defaultSwipeDirs | defaultDragDirs) | defaultSwipeDirs << 8 | defaultDragDirs << 16;
    }

    public abstract void onSwiped(BaseViewHolder viewHolder, int direction);

    /**
     * Only translates the row. ItemTouchHelper's default also raises an active row's elevation and
     * saves the old value under item_touch_helper_previous_elevation.
     */
    public void onChildDraw(Canvas c, RecyclerView recyclerView, BaseViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        viewHolder.itemView.setTranslationX(dX);
        viewHolder.itemView.setTranslationY(dY);
    }

    /** Puts a row back in place, with the elevation it had before it was lifted. */
    public static void clearView(BaseViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object elevation = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (elevation instanceof Float) {
            view.setElevation((Float) elevation);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }
}
