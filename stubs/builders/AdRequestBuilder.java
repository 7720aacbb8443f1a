// Stand-in name for g2.f_2, the merged class whose kind 22 is the Mobile Ads AdRequest.Builder;
// here it carries an owner for another kind.
package builders;

public final class AdRequestBuilder extends g2.f_2 {

    public final Object owner;

    public AdRequestBuilder(Object owner, int kind) {
        super(kind);
        this.owner = owner;
    }
}
