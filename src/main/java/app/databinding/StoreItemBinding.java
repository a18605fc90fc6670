/*
 * Builds a binding for a store row from an inflated view tree and passes its views to the
 * ItemsState constructor. mapBindings fills a 6-slot array from the root plus five IDs. The slots
 * are cast to the dateTextView TextView, the icon ImageView, the root ConstraintLayout, the
 * subtitle and title TextViews, and a BaseButton2. The binding then tags the root with itself and
 * schedules a first pass, which only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnolix.calnolix.R;

@SuppressWarnings("unchecked")
public class StoreItemBinding extends ItemsState {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.subtitleTextView, 3);
        sViewsWithIds.put(R.id.dateTextView, 4);
        sViewsWithIds.put(R.id.viewStoreButton, 5);
    }
    public long mDirtyFlags = -1L;

    public StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size is 6: the five IDs in sViewsWithIds plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is slots 4, 1, 0, 3, 2, 5, which must follow the parameter order of
        // ItemsState's constructor rather than the ID table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.calnolix.calnolix.common.views.button.BaseButton2) bindings[5]
            );
        // rootLayout is declared above this class and refers to slot 0; its plain tag is cleared
        // before the binding is stored under R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
