// Stand-in for androidx.appcompat.app.AppCompatActivity under its shrunk name: a FragmentActivity (the app
// draws its own title bars, so no action bar is added).
package g;

import androidx.fragment.app.FragmentActivity;

public class m_2 extends FragmentActivity {
}
