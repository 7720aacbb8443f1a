// Stand-in for androidx.fragment.app.FragmentActivity: an activity whose FragmentController (mFragments) runs
// its fragments with the activity's lifecycle; back pops their back stack first.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    public final FragmentController mFragments = new FragmentController(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is not passed on: fragments are never restored here, unlike
        // FragmentActivity.
        mFragments.manager.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.manager.dispatch(Fragment.VIEW_CREATED);
        mFragments.manager.execPendingActions();
        mFragments.manager.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.manager.execPendingActions();
        mFragments.manager.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        mFragments.manager.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mFragments.manager.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mFragments.manager.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!mFragments.manager.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
