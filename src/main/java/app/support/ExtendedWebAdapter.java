package app.support;

/**
 * Adds nothing to BaseWebAdapter and only passes the constructor argument up.
 */
public abstract class ExtendedWebAdapter extends BaseWebAdapter {

	public ExtendedWebAdapter(Object object) {
		super(object);
	}

}
