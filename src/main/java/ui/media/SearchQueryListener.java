/*
 * Forwards each value it receives, cast to String, to the owner's filterItems and returns null; a
 * value that is not a String throws ClassCastException.
 */
package ui.media;

import kotlin.jvm.functions.Function1;

public final class SearchQueryListener implements Function1<Object, Object> {
    public final SearchFragment owner;

    public SearchQueryListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        String newText = (String) obj;
        owner.filterItems(newText);
        return null;
    }
}
