/*
 * Holds references to a card row's card image, radio image, root ConstraintLayout and title text
 * in final public fields. Each field is copied from the matching constructor argument, so callers
 * can reach the views without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageCardBinding extends ViewDataBinding {

    public final ImageView cardImage;
    public final ImageView radioImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * Both ImageView parameters share a type, so only their position tells cardImageView and
     * radioImageView apart.
     */
    public DualImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cardImageView, ImageView radioImageView, ConstraintLayout rootLayout, TextView titleTextView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImageView;
        this.radioImage = radioImageView;
        this.rootLayout = rootLayout;
        this.titleText = titleTextView;
    }

}
