// Stand-in for the Mobile Ads QueryInfoGenerationCallback.
package query;

import android.util.Log;

public class QueryCallback {

    public final Object owner;

    public QueryCallback(Object owner) {
        this.owner = owner;
    }

    public void onSuccess(String queryInfo) {
        Log.d("Ads", "Query info: " + queryInfo);
    }

    public void onFailure(String error) {
        Log.w("Ads", "Query info failed: " + error);
    }
}
