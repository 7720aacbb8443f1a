// Stand-in for the UMP FormError.
package consentsdk;

public final class ConsentError {

    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConsentError{code=" + code + ", message=" + message + "}";
    }
}
