// Stand-in for androidx.fragment.app.FragmentActivity: an activity whose FragmentController (Q, also
// called fragmentHost) runs its fragments with the activity's lifecycle; back pops their back stack first.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    /** mFragments */
    public final FragmentController Q = new FragmentController(this);
    public final FragmentController fragmentHost = Q;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Q.manager.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Q.manager.dispatch(Fragment.VIEW_CREATED);
        Q.manager.M();
        Q.manager.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Q.manager.M();
        Q.manager.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        Q.manager.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Q.manager.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Q.manager.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!Q.manager.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
