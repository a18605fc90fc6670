/*
 * Gives callers the root ConstraintLayout of an image-and-text row through one final public field,
 * taken from the constructor's second argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * The parameter list matches IconTextRowBinding's, so both implementation classes pass the
     * same slot order: 1, 0, 3, 2.
     */
    public ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImageView, ConstraintLayout rootLayout, TextView subtitleTextView, TextView titleTextView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
