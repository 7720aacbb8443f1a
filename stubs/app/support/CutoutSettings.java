// Stand-in for the Mobile Ads stored display-cutout info.
package app.support;

public final class CutoutSettings {

    private String cutoutInfo;

    public synchronized String getCutoutInfo() {
        return cutoutInfo;
    }

    public synchronized void setCutoutInfo(String info) {
        cutoutInfo = info;
    }
}
