// Stand-in for a fragment-library callback under its shrunk name (a = run it); nothing in the app makes one.
package androidx.fragment.app;

public interface h1_2 {
    void a();
}
