/*
 * Interface that adds no members to the base item callback.
 */
package app.navigation;

import menuview.BaseItemCallback;

public interface ItemCallback extends BaseItemCallback {
}
