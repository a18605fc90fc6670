/*
 * Holds direct references to the views of a card-and-address entry form: a Stripe CardInputWidget,
 * address line, city, state and zip BaseEditText fields, a RecyclerView and a ProgressBar. A
 * subclass finds these views in the inflated layout and passes them to the constructor, which
 * copies eight of them into final public fields so callers can read them without view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnolix.calnolix.common.views.editText.BaseEditText;
import com.stripe.android.view.CardInputWidget;

public abstract class CardAddressFormBinding extends ViewDataBinding {

    public final BaseEditText addressLine1EditText;
    public final BaseEditText addressLine2EditText;
    public final CardInputWidget cardInputWidget;
    public final BaseEditText cityEditText;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final BaseEditText stateEditText;
    public final BaseEditText zipEditText;

    /**
     * Arguments bind by position and must follow the order CardAddressFormBindingImpl passes them
     * in; the four BaseEditText parameters share a type, so swapping two of them still compiles
     * but binds the wrong field.
     */
    public CardAddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseEditText addressLine1EditText, View addressLine1Separator, BaseEditText addressLine2EditText, View addressLine2Separator, CardInputWidget cardInputWidget
        , View cardInputSeparator, BaseEditText cityEditText, ConstraintLayout cityStateZipContainer, View cityStateZipSeparator, Guideline guideline16, Guideline guideline17
        , RecyclerView recyclerView, ProgressBar searchBarProgress, BaseEditText stateEditText, BaseEditText zipEditText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.addressLine1EditText = addressLine1EditText;
        this.addressLine2EditText = addressLine2EditText;
        this.cardInputWidget = cardInputWidget;
        this.cityEditText = cityEditText;
        this.recyclerView = recyclerView;
        // The view passed as searchBarProgress is exposed under the name progressBar.
        this.progressBar = searchBarProgress;
        this.stateEditText = stateEditText;
        this.zipEditText = zipEditText;
    }

}
