/*
 * Concrete adapter that only passes its constructor argument up to ExtendedWebAdapter.
 */
package app.support;

public class CompatWebAdapter extends ExtendedWebAdapter {

	public CompatWebAdapter(Object object) {
		super(object);
	}

}
