/*
 * Interface that adds no members to the base extended item callback.
 */
package app.navigation;

import menuview.BaseExtendedItemCallback;

public interface ExtendedItemCallback extends BaseExtendedItemCallback {
}
