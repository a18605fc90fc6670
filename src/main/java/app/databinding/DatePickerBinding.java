/*
 * Gives callers the root ConstraintLayout of a date picker layout through one final public field,
 * set from the constructor's second view argument, which follows the LoopView.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weigan.loopview.LoopView;

public abstract class DatePickerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoopView datePickerView, ConstraintLayout rootLayout) {
        super( _bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
