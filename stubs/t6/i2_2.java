// Stand-in for the Mobile Ads adapter-initialization listener of MobileAdsSettingManager.
package t6;

public final class i2_2 {

    public final j2_2 manager;

    public i2_2(j2_2 manager) {
        this.manager = manager;
    }

    /** All adapters are initialized. */
    public void a() {
        manager.onAdaptersInitialized();
    }
}
