/*
 * Empty abstract subclass of the platform Fragment class that adds no members.
 */
package ui.media;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
