// Stand-in for a library listener interface that ServiceBridge implements; it asks for no methods beyond
// those of ServiceBridge's other interfaces.
package widget;

public interface ViewStateListener {
}
