// Stand-in for a library class under this shrunk name that holds a Context (d), whose cache directory
// the app's network cache uses.
package androidx.emoji2.text;

import android.content.Context;

public class o_2 {
    public Context d;
}
