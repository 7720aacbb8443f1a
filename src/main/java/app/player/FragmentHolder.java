/*
 * Adds no behaviour: host and kind go unchanged to the parent constructor.
 */
package app.player;

/** app.handlers.FragmentHolder under the name this package's callers use. */
public class FragmentHolder extends app.handlers.FragmentHolder {
    public FragmentHolder(Object host, int kind) {
        super(host, kind);
    }
}
