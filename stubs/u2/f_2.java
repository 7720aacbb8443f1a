// Stand-in for the Play Billing BillingResult (b: the response code, 0 OK, 1 USER_CANCELED, ...).
package u2;

public final class f_2 {

    public final int b;
    public final String message;

    public f_2(int code, String message) {
        this.b = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "BillingResult{code=" + b + ", message=" + message + "}";
    }
}
