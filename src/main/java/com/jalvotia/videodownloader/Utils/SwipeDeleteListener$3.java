package com.jalvotia.videodownloader.Utils;

import java.util.LinkedList;

/** SwipeDeleteListener's queue of swiped rows to put back; a row is queued once. */
final class SwipeDeleteListener$3 extends LinkedList<Integer> {
    SwipeDeleteListener$3(SwipeDeleteListener owner) {
    }

    @Override
    public boolean add(Integer position) {
        return !contains(position) && super.add(position);
    }
}
