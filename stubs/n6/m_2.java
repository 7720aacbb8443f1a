// Stand-in for the Mobile Ads RequestConfiguration (-1 means unset).
package n6;

public final class m_2 {

    /** Tag for child-directed treatment. */
    public int a = -1;
    /** Tag for under age of consent. */
    public int b = -1;
}
