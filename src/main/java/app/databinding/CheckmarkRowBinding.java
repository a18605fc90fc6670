/*
 * Holds references to a row's checkmark image, its root ConstraintLayout and two text views in
 * final public fields, copied from the views a subclass passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckmarkRowBinding extends ViewDataBinding {

    public final ImageView checkmarkImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The fourth argument, textNestedStart6, is stored as subtitleText.
     */
    public CheckmarkRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView checkmarkImageView, ConstraintLayout rootLayout, TextView titleTextView, TextView textNestedStart6) {
        super( _bindingComponent, _root, _localFieldCount);
        this.checkmarkImage = checkmarkImageView;
        this.rootLayout = rootLayout;
        this.titleText = titleTextView;
        this.subtitleText = textNestedStart6;
    }

}
