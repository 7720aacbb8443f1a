// Stand-in for an androidx.core.view listener under its shrunk name (scroll state and position changes).
package androidx.core.view;

public interface k_2 {
    void g(int state);

    void i(int position);
}
