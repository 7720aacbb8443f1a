// Stand-in for a library's font style reader interface that ServiceBridge implements.
package typeface;

public interface StyleReader {
    int getSize(Object style);

    boolean isEnabled(Object style);
}
