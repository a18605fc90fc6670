/*
 * Holds a list layout's RecyclerView and root ConstraintLayout in final public fields, copied from
 * the constructor so callers can reach them without view lookups.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super( _bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

}
