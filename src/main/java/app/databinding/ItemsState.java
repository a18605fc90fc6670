/*
 * Holds the views of one store item row for a binding subclass, which finds them in the layout and
 * hands them to the constructor. The fields are final, so each reference stays fixed for the
 * binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calnolix.calnolix.common.views.button.BaseButton2;

/**
 * Binding of the store item row: its image, title, subtitle, date and view-store button.
 */
public abstract class ItemsState extends ViewDataBinding {

    public final TextView dateTextView;
    public final ImageView orderImageView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final BaseButton2 viewStoreButton;

    /**
     * The iconImageView argument is stored in orderImageView; subclasses must pass the views in
     * this parameter order.
     */
    protected ItemsState(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateTextView, ImageView iconImageView, ConstraintLayout rootLayout, TextView subtitleTextView, TextView titleTextView, BaseButton2 viewStoreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTextView = dateTextView;
        this.orderImageView = iconImageView;
        this.rootLayout = rootLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.viewStoreButton = viewStoreButton;
    }
}
