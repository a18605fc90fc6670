/*
 * Holds references to the views of a spaced card item in final public fields: background and icon
 * images, title and subtitle text, badge and main MaterialCardView, and a ProgressBar with its
 * container. The fields match CardItemBinding one for one, so code can read either binding the
 * same way, even though neither type extends the other.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemSpacedBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final MaterialCardView badgeView;
    public final MaterialCardView cardView;
    public final ImageView iconImage;
    public final ProgressBar progressBar;
    public final View progressBarContainer;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments bind by position: subtitleTextView comes second to last and titleTextView last, so
     * callers must keep that order.
     */
    public CardItemSpacedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImageView, Space badgeSpacer, MaterialCardView badgeView, Space cardSpacer, MaterialCardView cardView, ImageView iconImageView, ProgressBar progressBar, View progressBarContainer, TextView subtitleTextView, TextView titleTextView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImageView;
        this.badgeView = badgeView;
        this.cardView = cardView;
        this.iconImage = iconImageView;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.subtitleText = subtitleTextView;
        this.titleText = titleTextView;
    }

}
