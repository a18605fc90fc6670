/*
 * Holds references to a row's icon image, its root ConstraintLayout and two text views in final
 * public fields, each assigned from a constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Fields are assigned by parameter position, so callers must pass the views in exactly the
     * declared order.
     */
    public IconTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImageView, ConstraintLayout rootLayout, TextView subtitleTextView, TextView titleTextView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImageView;
        this.rootLayout = rootLayout;
        this.titleText = subtitleTextView;
        this.subtitleText = titleTextView;
    }

}
