/*
 * Holds a single ImageView in a final public field, set from the view a subclass passes to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
