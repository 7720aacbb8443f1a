/*
 * Adds no behaviour: its four arguments go in the same order to the ActionClickListener
 * constructor.
 */
package clicks;

import app.browser.ActionClickListener;

/** The player icon strip's tap listener: ActionClickListener under the name MultiViewAdapter uses. */
public final class IconClickListener extends ActionClickListener {
    public IconClickListener(Object owner, int action, Object payload, Object host) {
        super(owner, action, payload, host);
    }
}
