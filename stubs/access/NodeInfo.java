// Stand-in for AndroidX's AccessibilityNodeInfoCompat, the type ServiceBridge's provider methods return.
package access;

public class NodeInfo {
}
