package permissions;

/** base.AllowAccessClickListener under the name this package's callers use. */
public class AllowAccessClickListener extends base.AllowAccessClickListener {
    public AllowAccessClickListener(Object target, int kind) {
        super(target, kind);
    }
}
