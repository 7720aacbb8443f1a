// Stand-in for the Play Billing result constants.
package u2;

public final class m_2 {

    public static final f_2 l = new f_2(-1, "Service disconnected.");
    public static final f_2 i = new f_2(5, "Invalid purchase token.");
    public static final f_2 b = new f_2(-2, "Client does not support acknowledging purchases.");
}
