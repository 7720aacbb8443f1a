// Stand-in for the Mobile Ads MobileAdsSettingManager (MobileAds.initialize is inlined by its caller).
package t6;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import n6.m_2;

public final class j2_2 {

    private static j2_2 instance;

    /** Listener lock. */
    public final Object a = new Object();
    /** Initializing. */
    public boolean b;
    /** Initialized. */
    public boolean c;
    /** Startup lock. */
    public final Object d = new Object();
    /** Listeners waiting for initialization. */
    public final ArrayList<OnInitializationCompleteListener> e = new ArrayList<>();
    public b1_2 f;
    public final m_2 h = new m_2();

    public static synchronized j2_2 d() {
        if (instance == null) {
            instance = new j2_2();
        }
        return instance;
    }

    /** The initialization status: adapter name to state; this stand-in has no adapters. */
    public Map<String, Object> c() {
        return Collections.emptyMap();
    }

    /** Creates the settings manager. */
    public void b(Context context) {
        if (f == null) {
            f = new b1_2();
        }
    }

    /** Starts initialization; the listeners are told once it completes. */
    public void f(Context context) {
        f.initialize();
    }

    void onAdaptersInitialized() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            b = false;
            c = true;
            listeners = new ArrayList<>(e);
            e.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(c());
        }
    }
}
