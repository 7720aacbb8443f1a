// Stand-in for the Mobile Ads AdListener.
package ads;

public abstract class AdCallback {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
