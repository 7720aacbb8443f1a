// Stand-in for Paper's PaperDbException: a storage failure of the key-value store.
package io.paperdb;

public class PaperDbException extends RuntimeException {
    public PaperDbException(String message) {
        super(message);
    }

    public PaperDbException(String message, Throwable cause) {
        super(message, cause);
    }
}
