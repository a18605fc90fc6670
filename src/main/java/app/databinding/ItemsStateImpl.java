/*
 * Binds one order row layout that has no variables. The constructor maps the inflated views into
 * slots, hands them to the ItemsState base, tags the root with this binding and schedules a first
 * rebind. Dirty flags, guarded by the instance lock, drive hasPendingBindings, and executeBindings
 * only clears them because nothing is bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnolix.calnolix.R;

/**
 * Binds the order row (profile_row_order): the root ConstraintLayout is slot 0, then the icon, the
 * title, subtitle and date texts and the view-store button.
 */
@SuppressWarnings("unchecked")
public class ItemsStateImpl extends ItemsState {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills; these slot numbers
     * must match the indexes read in the private constructor.
     */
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

    public ItemsStateImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemsStateImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the order of ItemsState's constructor parameters, not in slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.calnolix.calnolix.common.views.button.BaseButton2) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from the
        // view.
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
            return mDirtyFlags != 0;
        }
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
