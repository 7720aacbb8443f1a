/*
 * Adds nothing to callbacks.ConsentInfoCallback; the constructor passes activity and kind straight
 * through.
 */
package app.callbacks;

/** callbacks.ConsentInfoCallback under the name this package's callers use. */
public class ConsentInfoCallback extends callbacks.ConsentInfoCallback {
    public ConsentInfoCallback(Object activity, int kind) {
        super(activity, kind);
    }
}
