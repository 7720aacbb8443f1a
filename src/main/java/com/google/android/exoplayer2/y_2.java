/*
 * Serves two callbacks through one object, and kind is stored but never read. Which interface the
 * caller registers this object as decides what happens. The navigation path casts owner to
 * MainActivity, and the purchases path casts it to BillingSetupListener.
 */
package com.google.android.exoplayer2;

import android.view.Menu;
import android.view.MenuItem;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.jalvotia.videodownloader.activities.BillingSetupListener;
import com.jalvotia.videodownloader.activities.MainActivity;

import java.util.List;

import menuview.BaseItemCallback;
import u2.f_2;

/**
 * An owner and a kind. Kind 2 switches MainActivity's tab to the bottom item picked (its position
 * is the tab index); kind 3 hears the splash screen's purchases query and keeps "purchase" true
 * when a purchased item is among them.
 */
public final class y_2 implements BaseItemCallback, PurchasesResponseListener {
    public final Object owner;
    public final int kind;

    public y_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) owner;
        Menu menu = MainActivity.bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Items are matched by identity, and the match's position is the tab index: picking
            // the third item calls showTabWithAd(activity, 2). An item that is not in the menu
            // returns false.
            if (menu.getItem(i) == item) {
                activity.showTabWithAd(activity, i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onQueryPurchasesResponse(f_2 result, List<Purchase> purchases) {
        // A nonzero result.b or a null list ends here with nothing written, so a value stored
        // earlier under "purchase" is left as it was.
        if (result.b != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // 1 is the purchased state.
            if (purchase.a() == 1) {
                // Stops at the first matching purchase. When none matches, nothing is written at
                // all, so the flag is never reset to false here.
                com.google.gson.internal.b_2.j(((BillingSetupListener) owner).activity, "purchase", true);
                return;
            }
        }
    }
}
