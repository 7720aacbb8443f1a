/*
 * Swipe-to-reveal helper for a RecyclerView: dragging a row left uncovers a red Delete button
 * drawn beneath it. The constructor hooks a gesture detector and touch listener to the list and
 * attaches an ItemSwipeHelper. onChildDraw builds or reuses each row's buttons, draws them,
 * records where each was drawn and moves the row. onSwiped swaps the open row, queues the previous
 * one, drops the button cache and flushes the queue. The instance must also be a
 * FragmentRecyclerHelper, because onChildDraw casts to it.
 */
package com.jalvotia.videodownloader.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.browser.PlaylistGestureListener;
import app.ui.ViewTouchListener;
import gesture.CompatGestureDetector;
import recycler.BaseViewHolder;
import recycler.HelperGestureListener;
import recycler.ItemSwipeHelper;
import recycler.ItemTouchListener;
import recycler.RecoverAnimation;
import recycler.TouchCallback;
import ui.media.FragmentRecyclerHelper;

public abstract class SwipeDeleteListener extends TouchCallback {

    public final RecyclerView recyclerView;
    public final Queue pendingRemovals;
    /**
     * Maps an adapter position to the button list built for it, so repeated draw frames of one
     * swipe reuse the same objects; onSwiped clears it.
     */
    public final HashMap buttonsCache;
    public final GestureDetector gestureDetector;
    /**
     * Position of the row currently swiped open; it is -1 until the first swipe, and a draw for a
     * holder with a negative position also sets it.
     */
    public int swipedPosition = RecyclerView.NO_POSITION;
    public BaseViewHolder selectedViewHolder;
    /**
     * Buttons of the open row, replaced by onSwiped and by a draw of that row.
     */
    public List buttons;
    public float swipeThreshold = 10f;

    public SwipeDeleteListener(Context context, RecyclerView mRecyclerView) {
        // swipe to the left only, no dragging
        cachedMaxScrollSpeed = -1;
        defaultSwipeDirs = 4;
        defaultDragDirs = 0;
        PlaylistGestureListener gestureListener = new PlaylistGestureListener(this, 1);
        ViewTouchListener touchListener = new ViewTouchListener(this, 3);
        recyclerView = mRecyclerView;
        buttons = new ArrayList<>();
        gestureDetector = new GestureDetector(context, gestureListener);
        // This replaces any OnTouchListener already set on the list, since a View holds only one.
        mRecyclerView.setOnTouchListener(touchListener);
        buttonsCache = new HashMap<>();
        // The queue of swiped rows to put back; a row is queued once.
        pendingRemovals = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer position) {
                // A position already waiting is refused and add returns false; once
                // flushPendingRemovals polls it, it can be queued again.
                return !contains(position) && super.add(position);
            }
        };
        // Called last because attachToRecycler reads recyclerView, which must already be assigned.
        attachToRecycler();
    }

    @Override
    public final void onChildDraw(final Canvas c, RecyclerView recyclerView, BaseViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();

        // A negative adapter position skips drawing, the elevation step and translation, and is
        // stored as swipedPosition; the next onSwiped then queues that value, which the flush
        // ignores.
        if (position < 0) {
            swipedPosition = position;
            return;
        }

        View itemView = viewHolder.itemView;
        // action state 1 is a swipe; draw the buttons under an item swiped to the left
        if (actionState == 1 && dX < 0) {
            List buttons = new ArrayList<>();

            // Buttons are built once per position until onSwiped clears the cache; the helper's
            // mode only changes the argument given to the e_2 action, 1 for mode 0 and 3
            // otherwise.
            if (!buttonsCache.containsKey(position)) {
                FragmentRecyclerHelper helper = (FragmentRecyclerHelper) this;
                switch (helper.mode) {
                    case 0:
                        buttons.add(new UnderlayButton(Color.parseColor("#FFED0A0A"), new com.google.gson.internal.e_2(helper, 1)));
                        break;
                    default:
                        buttons.add(new UnderlayButton(Color.parseColor("#FFED0A0A"), new com.google.gson.internal.e_2(helper, 3)));
                        break;
                }
                buttonsCache.put(position, buttons);
            } else {
                buttons = (List) buttonsCache.get(position);
            }

            // Rescales the drag so a full-width swipe opens 200 pixels per button: with one
            // button, a 1080-pixel row and dX of -540, dX becomes -100. The row is then translated
            // by this scaled value, not by the finger's distance.
            dX = buttons.size() * dX * 200.0f / itemView.getWidth();
            float right = itemView.getRight();
            // Each button gets an equal share of the uncovered strip, and the buttons are laid out
            // from the row's right edge toward the left.
            float dButtonWidth = (-1 * dX) / buttons.size();

            for (Object o : buttons) {
                UnderlayButton button = (UnderlayButton) o;
                float left = right - dButtonWidth;

                RectF onClickListener = new RectF(left, itemView.getTop(), right, itemView.getBottom());

                Paint p = new Paint();
                p.setColor(button.color);
                c.drawRect(onClickListener, p);
                p.setColor(Color.WHITE);
                p.setTextSize(50f);

                Rect r = new Rect();
                float cHeight = onClickListener.height();
                float cWidth = onClickListener.width();

                p.setTextAlign(Paint.Align.LEFT);
                p.getTextBounds("Delete", 0, "Delete".length(), r);

                // Centers the label in the rectangle: half the free width and height, corrected by
                // the text bounds' left and bottom offsets so the glyphs rather than the origin
                // sit in the middle.
                float x = cWidth / 2f - r.width() / 2f - r.left;
                float y = cHeight / 2f + r.height() / 2f - r.bottom;
                c.drawText("Delete", onClickListener.left + x, onClickListener.top + y, p);

                button.rect = onClickListener;
                button.position = position;

                right = left;
            }
            // The open row's buttons are the ones last drawn, where a tap looks for them.
            if (position == swipedPosition) {
                this.buttons = buttons;
            }
        }

        // lift the active item above all other children
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            // The item's prior value is stored under the previous-elevation tag; while that tag is
            // set, this block does not run again for the view.
            Float originalElevation = k0_2.i(itemView);
            int itemCount = recyclerView.getChildCount();
            float highestElevation = 0;

            for (int i = 0; i < itemCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child == itemView) {
                    continue;
                }
                // Scans every other visible child for the largest value; the item then gets that
                // plus one, so children at 0 and 4 give it 5.
                float elevation = k0_2.i(child);
                if (elevation > highestElevation) {
                    highestElevation = elevation;
                }
            }

            k0_2.s(itemView, highestElevation + 1.0f);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }

        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    // The swiped row keeps the buttons drawn for it, so a tap can find them; the row swiped before
    // it is queued to be put back.
    @Override
    public final void onSwiped(BaseViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // On the first swipe swipedPosition is still -1, which is queued and then skipped by the
        // flush; swiping the open row again queues nothing.
        if (swipedPosition != position) {
            pendingRemovals.add(swipedPosition);
        }
        swipedPosition = position;
        // If no buttons were cached for the position, the open row gets an empty list.
        buttons = buttonsCache.containsKey(position) ? (List) buttonsCache.get(position) : new ArrayList<>();
        // Clearing here makes the next draw of any row build fresh buttons.
        buttonsCache.clear();
        flushPendingRemovals();
    }

    /** attachToRecycler under the name PlaylistFragment calls it by. */
    public final void attach() {
        attachToRecycler();
    }

    // Attaches a new swipe helper to the list, detaching it from any list it was on before.
    public final void attachToRecycler() {
        ItemSwipeHelper itemTouchHelper = new ItemSwipeHelper(this);
        if (itemTouchHelper.recyclerView != recyclerView) {
            ItemTouchListener mOnItemTouchListener = itemTouchHelper.itemTouchListener;
            if (itemTouchHelper.recyclerView != null) {
                itemTouchHelper.recyclerView.d0(itemTouchHelper);
                itemTouchHelper.recyclerView.R.remove(mOnItemTouchListener);
                if (itemTouchHelper.recyclerView.S == mOnItemTouchListener) {
                    itemTouchHelper.recyclerView.S = null;
                }
                ArrayList attachListeners = itemTouchHelper.recyclerView.g0;
                if (attachListeners != null) {
                    attachListeners.remove(itemTouchHelper);
                }
                ArrayList animations = itemTouchHelper.recoverAnimations;
                for (int size = animations.size() - 1; size >= 0; size--) {
                    RecoverAnimation animation = (RecoverAnimation) animations.get(0);
                    animation.animator.cancel();
                    TouchCallback.clearView(animation.viewHolder);
                }
                animations.clear();
                itemTouchHelper.overdrawChild = null;
                itemTouchHelper.overdrawChildPosition = -1;
                VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.velocityTracker = null;
                }
                HelperGestureListener listener = itemTouchHelper.gestureListener;
                if (listener != null) {
                    listener.shouldReactToLongPress = false;
                    itemTouchHelper.gestureListener = null;
                }
                if (itemTouchHelper.gestureDetector != null) {
                    itemTouchHelper.gestureDetector = null;
                }
            }
            // The helper is then bound to this list: escape and maximum swipe velocities come from
            // dimension resources and touch slop from the list's ViewConfiguration, before the
            // helper and its touch listener are registered.
            itemTouchHelper.recyclerView = recyclerView;
            if (itemTouchHelper.recyclerView != null) {
                Resources resources = itemTouchHelper.recyclerView.getResources();
                itemTouchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.maxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.touchSlop = ViewConfiguration.get(itemTouchHelper.recyclerView.getContext()).getScaledTouchSlop();
                itemTouchHelper.recyclerView.i(itemTouchHelper);
                itemTouchHelper.recyclerView.R.add(mOnItemTouchListener);
                RecyclerView target = itemTouchHelper.recyclerView;
                if (target.g0 == null) {
                    target.g0 = new ArrayList<>();
                }
                target.g0.add(itemTouchHelper);
                itemTouchHelper.gestureListener = new HelperGestureListener(itemTouchHelper);
                itemTouchHelper.gestureDetector = new CompatGestureDetector(itemTouchHelper.recyclerView.getContext(), itemTouchHelper.gestureListener, 0);
            }
        }
    }

    /**
     * Synchronized so two callers cannot poll the queue at once; it drains every queued position.
     */
    public final synchronized void flushPendingRemovals() {
        while (!pendingRemovals.isEmpty()) {
            int position = (int) ((LinkedList) pendingRemovals).poll();
            // Negative entries, from the first swipe or an unbound holder, are dropped; every
            // other position is passed to the adapter's a.c with 1, so getAdapter must not be null
            // here.
            if (position > -1) {
                recyclerView.getAdapter().a.c(position, 1);
            }
        }
    }
}
