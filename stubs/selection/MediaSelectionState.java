// Stand-in for a library type that ServiceBridge's no-argument constructor makes as its delegate.
package selection;

public class MediaSelectionState {
    public final Object owner;

    public MediaSelectionState(Object owner) {
        this.owner = owner;
    }
}
