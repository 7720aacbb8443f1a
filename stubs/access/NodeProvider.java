// Stand-in for AndroidX's framework AccessibilityNodeProvider that wraps a compat provider (ServiceBridge
// kind 6); it exposes no virtual views.
package access;

import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProvider extends AccessibilityNodeProvider {
    public final Object compat;

    /**
     * Never consulted; AndroidX forwards to compat.
     */
    public NodeProvider(Object compat) {
        this.compat = compat;
    }
}
