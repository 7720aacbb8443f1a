// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener under its shrunk name.
package androidx.core.os;

public interface d_2 {
    void h();
}
