// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity (the app draws its own title
// bars, so no action bar is added).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
