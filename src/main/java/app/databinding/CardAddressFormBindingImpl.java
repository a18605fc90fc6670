/*
 * Builds a CardAddressFormBinding from an inflated form view tree and tracks whether a binding
 * pass is pending. The public constructor has mapBindings collect the views into a 16-slot array
 * using the ID table. The private constructor casts each slot to its view type for the superclass,
 * attaches the binding to the root and schedules a first pass. The layout declares no variables or
 * observed fields, so that pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnolix.calnolix.R;

@SuppressWarnings("unchecked")
public class CardAddressFormBindingImpl extends CardAddressFormBinding {

    /**
     * Maps each view ID to the array slot mapBindings fills; slot 0 is kept for the layout root,
     * so the IDs start at 1 and the array size is 15 + 1 = 16.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardInputEditText, 1);
        sViewsWithIds.put(R.id.cardInputSeparator, 2);
        sViewsWithIds.put(R.id.addressLine1EditText, 3);
        sViewsWithIds.put(R.id.searchBarProgress, 4);
        sViewsWithIds.put(R.id.addressLine1Separator, 5);
        sViewsWithIds.put(R.id.cityStateZipContainer, 6);
        sViewsWithIds.put(R.id.cityEditText, 7);
        sViewsWithIds.put(R.id.stateEditText, 8);
        sViewsWithIds.put(R.id.zipEditText, 9);
        sViewsWithIds.put(R.id.guideline16, 10);
        sViewsWithIds.put(R.id.guideline17, 11);
        sViewsWithIds.put(R.id.cityStateZipSeparator, 12);
        sViewsWithIds.put(R.id.addressLine2EditText, 13);
        sViewsWithIds.put(R.id.addressLine2Separator, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    /**
     * A nonzero value means a binding pass is pending; it starts at -1, is set to 1 in the
     * constructor and is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public CardAddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private CardAddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds: cardInputEditText is slot 1, so bindings[1] is
        // cast to CardInputWidget, and any change to the table must be matched in these casts.
        super(bindingComponent, root, 0
            , (com.calnolix.calnolix.common.views.editText.BaseEditText) bindings[3]
            , (android.view.View) bindings[5]
            , (com.calnolix.calnolix.common.views.editText.BaseEditText) bindings[13]
            , (android.view.View) bindings[14]
            , (com.stripe.android.view.CardInputWidget) bindings[1]
            , (android.view.View) bindings[2]
            , (com.calnolix.calnolix.common.views.editText.BaseEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ProgressBar) bindings[4]
            , (com.calnolix.calnolix.common.views.editText.BaseEditText) bindings[8]
            , (com.calnolix.calnolix.common.views.editText.BaseEditText) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets
        // DataBindingUtil.getBinding(root) return it later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it inside the constructor.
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
        // The layout has no variables, so every variableId is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
