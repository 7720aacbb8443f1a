package sorting;

/** The comparator app.sorting.SortComparator under the name its callers here use. */
public final class SortComparator extends app.sorting.SortComparator {
    public SortComparator(int kind) {
        super(kind);
    }
}
