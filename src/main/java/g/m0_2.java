/*
 * Captures a price value and the purchase screen when built, so the price line can be written
 * later when the runnable runs.
 */
package g;

import com.jalvotia.videodownloader.activities.InAppScreen;

/**
 * A value, a target and a kind, run on the UI thread. Kind 27: the purchase screen's price line
 * shows the subscription's price followed by the period and trial text gathered in productSku.
 */
public final class m0_2 implements Runnable {
    public final Object value;
    public final Object target;
    public final int kind;

    public m0_2(Object value, Object target, int kind) {
        this.value = value;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        InAppScreen screen = (InAppScreen) target;
        // kind is not read; every run casts target to InAppScreen and joins the two texts with no
        // separator, so "$4.99" and "/month" give "$4.99/month".
        screen.getBinding().getPromoText().setText(value + screen.getProductSku());
    }
}
