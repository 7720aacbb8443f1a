/*
 * Bundles the theme screen's views into public final fields that are assigned once in the
 * constructor and read directly, with no getters. They fall into groups: the back, gallery and
 * tick controls, eight preview icons preic1 to preic8, and eight numbered theme images. For each
 * of themes 1 to 8 there is also a wrapper image paired with an overlay image, and there is one
 * separator view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the theme screen (layout activity_theme) in the order ThemeActivity passes
 * them; themeLayout is the root again, the view whose background previews the choice.
 */
public final class ActivityThemeBinding {
    /**
     * Assigned independently of themeLayout, so nothing here checks that the caller passes the
     * same view for both.
     */
    public final ConstraintLayout root;
    public final ImageView backbtn;
    public final CardView fromgallery;
    /**
     * preic1 to preic8 are separate fields with no array or index over them, so code that loops
     * over the previews must name each one.
     */
    public final ImageView preic1;
    public final ImageView preic2;
    public final ImageView preic3;
    public final ImageView preic4;
    public final ImageView preic5;
    public final ImageView preic6;
    public final ImageView preic7;
    public final ImageView preic8;
    public final ConstraintLayout themeLayout;
    /**
     * A plain View, the only field that is not an image, a card or a layout.
     */
    public final View seperator;
    /**
     * The numbered theme images run theme11, theme12, then theme14 to theme19, eight fields in
     * all; code that indexes them by number must skip 13.
     */
    public final ImageView theme11;
    public final ImageView theme12;
    public final ImageView theme14;
    public final ImageView theme15;
    public final ImageView theme16;
    public final ImageView theme17;
    public final ImageView theme18;
    public final ImageView theme19;
    /**
     * Wrapper and overlay alternate for each theme, wrapper first, in both the fields and the
     * constructor; keep that pairing when adding a theme.
     */
    public final ImageView theme1wrapper;
    public final ImageView theme1wrapperoverlay;
    public final ImageView theme2wrapper;
    public final ImageView theme2wrapperoverlay;
    public final ImageView theme3wrapper;
    public final ImageView theme3wrapperoverlay;
    public final ImageView theme4wrapper;
    public final ImageView theme4wrapperoverlay;
    public final ImageView theme5wrapper;
    public final ImageView theme5wrapperoverlay;
    public final ImageView theme6wrapper;
    public final ImageView theme6wrapperoverlay;
    public final ImageView theme7wrapper;
    public final ImageView theme7wrapperoverlay;
    public final ImageView theme8wrapper;
    public final ImageView theme8wrapperoverlay;
    /**
     * The only CardView besides fromgallery.
     */
    public final CardView tickBtn;

    /**
     * Takes 38 positional arguments, most of them ImageView, so an argument shifted by one still
     * compiles and binds the wrong view; call sites must follow this order exactly.
     */
    public ActivityThemeBinding(ConstraintLayout root, ImageView backbtn, CardView fromgallery,
            ImageView preic1, ImageView preic2, ImageView preic3, ImageView preic4,
            ImageView preic5, ImageView preic6, ImageView preic7, ImageView preic8,
            ConstraintLayout themeLayout, View seperator, ImageView theme11, ImageView theme12,
            ImageView theme14, ImageView theme15, ImageView theme16, ImageView theme17,
            ImageView theme18, ImageView theme19, ImageView theme1wrapper,
            ImageView theme1wrapperoverlay, ImageView theme2wrapper, ImageView theme2wrapperoverlay,
            ImageView theme3wrapper, ImageView theme3wrapperoverlay, ImageView theme4wrapper,
            ImageView theme4wrapperoverlay, ImageView theme5wrapper, ImageView theme5wrapperoverlay,
            ImageView theme6wrapper, ImageView theme6wrapperoverlay, ImageView theme7wrapper,
            ImageView theme7wrapperoverlay, ImageView theme8wrapper, ImageView theme8wrapperoverlay,
            CardView tickBtn) {
        this.root = root;
        this.backbtn = backbtn;
        this.fromgallery = fromgallery;
        this.preic1 = preic1;
        this.preic2 = preic2;
        this.preic3 = preic3;
        this.preic4 = preic4;
        this.preic5 = preic5;
        this.preic6 = preic6;
        this.preic7 = preic7;
        this.preic8 = preic8;
        this.themeLayout = themeLayout;
        this.seperator = seperator;
        this.theme11 = theme11;
        this.theme12 = theme12;
        this.theme14 = theme14;
        this.theme15 = theme15;
        this.theme16 = theme16;
        this.theme17 = theme17;
        this.theme18 = theme18;
        this.theme19 = theme19;
        this.theme1wrapper = theme1wrapper;
        this.theme1wrapperoverlay = theme1wrapperoverlay;
        this.theme2wrapper = theme2wrapper;
        this.theme2wrapperoverlay = theme2wrapperoverlay;
        this.theme3wrapper = theme3wrapper;
        this.theme3wrapperoverlay = theme3wrapperoverlay;
        this.theme4wrapper = theme4wrapper;
        this.theme4wrapperoverlay = theme4wrapperoverlay;
        this.theme5wrapper = theme5wrapper;
        this.theme5wrapperoverlay = theme5wrapperoverlay;
        this.theme6wrapper = theme6wrapper;
        this.theme6wrapperoverlay = theme6wrapperoverlay;
        this.theme7wrapper = theme7wrapper;
        this.theme7wrapperoverlay = theme7wrapperoverlay;
        this.theme8wrapper = theme8wrapper;
        this.theme8wrapperoverlay = theme8wrapperoverlay;
        this.tickBtn = tickBtn;
    }
}
