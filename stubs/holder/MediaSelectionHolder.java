// Stand-in for a library type that one ServiceBridge constructor takes as its delegate.
package holder;

public class MediaSelectionHolder {
}
