// Stand-in for the Mobile Ads dialog and link utilities.
package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public final class DialogUtils {

    public AlertDialog.Builder createAlertBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /** The query parameters of uri, name to value. */
    public HashMap<String, String> parseQuery(Uri uri) {
        HashMap<String, String> parameters = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }

    public void openLink(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
