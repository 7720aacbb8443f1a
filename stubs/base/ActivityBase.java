// Stand-in for androidx.appcompat.app.AppCompatActivity under another name (the one class is g.m_2).
package base;

public class ActivityBase extends g.m_2 {
}
