/*
 * Adds nothing: the kind goes straight to SortComparator, which picks the ordering.
 */
package sorting;

/** The comparator app.sorting.SortComparator under the name its callers here use. */
public final class IntComparator extends app.sorting.SortComparator {
    public IntComparator(int kind) {
        super(kind);
    }
}
