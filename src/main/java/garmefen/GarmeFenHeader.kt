/*
 * Renders a header row from a Header state. bind looks up its views from the holder, loads the
 * background image with Glide, fills a horizontal nested list with one attribute item per state
 * entry, and tints the name field and the buttons. Whether state.backgroundImage has a url decides
 * the colour scheme, the gradients and whether the add-photo button shows. Button clicks go
 * through HeaderClickListener to the HeaderListener, and name edits go to the supplied
 * TextWatcher, which unbind detaches again. The lateinit view fields are set only once bind has
 * run.
 */
package garmefen

import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.applyIcon
import com.calnolix.calnolix.common.views.button.applyIconAndText
import com.calnolix.calnolix.common.views.editText.BaseEditText
import meal.creator.ItemSpacingDecoration
import app.util.setTextIfChanged
import meal.creator.GarmeFenAttributeItem
import app.meltavo.Header
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import java.io.File
import java.util.Objects
import app.lifecycle2.LifecycleAdapter
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.DataUtils

/**
 * Equality and hashCode use only state, and getId comes from state.id, so two headers built from
 * equal state count as the same item with the same content.
 */
public class GarmeFenHeader constructor(
    state: Header,
    adapter: GroupAdapter<GroupieViewHolder>,
    parentFragment: Fragment,
    clickListener: GarmeFenHeader.HeaderListener,
    editTextListener: TextWatcher
) :
    LifecycleAdapter() {
    public final val state: Header = state
    public final val adapter: GroupAdapter<GroupieViewHolder> = adapter
    public final val clickListener: GarmeFenHeader.HeaderListener = clickListener
    public final val editTextListener: TextWatcher = editTextListener
    /**
     * Glide requests in bind are tied to this fragment's lifecycle.
     */
    public final var parentFragment: Fragment = parentFragment
    /**
     * Set on every bind, like the other lateinit views; reading any of them before the first bind
     * throws UninitializedPropertyAccessException.
     */
    public final lateinit var recyclerView: RecyclerView
        private set

    public final lateinit var mealNameEditText: BaseEditText
        private set

    public final lateinit var addPhotoButton: BaseButton
        private set

    public final lateinit var optionsButton: BaseButton
        private set

    public final lateinit var backButton: BaseButton
        private set

    public final lateinit var backgroundImageView: ImageView
        private set

    public final lateinit var gradientBottom: View
        private set

    public final lateinit var gradientTop: View
        private set

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        } else if (other?.javaClass != GarmeFenHeader::class.java) {
            return false;
        } else if (other !is GarmeFenHeader) {
            return super.equals(other);
        } else {
            return this.state == other.state;
        }
    }

    public override fun hashCode(): Int {
        return Objects.hash(this.state);
    }

    public override fun getId(): Long {
        // The same id always gives the same Long, but distinct ids can collide because only a
        // 32-bit hash is widened.
        return this.state.id.hashCode().toLong();
    }

    public override fun bind(holder: GroupieViewHolder, index: Int) {
        super.bind(holder, index);
        val rootLayout: ConstraintLayout = holder.findCachedView(R.id.rootLayout) as ConstraintLayout;
        this.gradientTop = holder.findCachedView(R.id.gradientTop) as ConstraintLayout;
        this.gradientBottom = holder.findCachedView(R.id.gradientBottom) as ConstraintLayout;
        this.backgroundImageView = holder.findCachedView(R.id.backgroundImageView) as ImageView;
        this.backButton = holder.findCachedView(R.id.backButton) as BaseButton;
        this.optionsButton = holder.findCachedView(R.id.optionsButton) as BaseButton;
        this.addPhotoButton = holder.findCachedView(R.id.addPhotoButton) as BaseButton;
        this.mealNameEditText = holder.findCachedView(R.id.mealNameEditText) as BaseEditText;
        this.recyclerView = holder.findCachedView(R.id.recyclerView) as RecyclerView;

        // The background image is either a local file path or a remote address
        val backgroundImage = state.backgroundImage;
        // A null image or url becomes an empty path that does not exist, so that case takes the
        // else branch and Glide is handed the null url.
        val f: File = File(backgroundImage?.url ?: "");
        if (f.exists()) {
            // An existing file is loaded directly. The placeholder uses gravity and the error
            // image uses crop, each falling back to the clear colour.
            Glide.with(this.parentFragment).asDrawable().load(f).transform(CenterCrop()).transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(backgroundImage?.gravity ?: R.color.clear)
                .error(backgroundImage?.crop ?: R.color.clear)
                .into(this.backgroundImageView);
        } else {
            Glide.with(this.parentFragment).load(backgroundImage?.url).transform(CenterCrop()).transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(backgroundImage?.gravity ?: R.color.clear)
                .error(backgroundImage?.crop ?: R.color.clear)
                .into(this.backgroundImageView);
        }

        // The same adapter instance is attached again on every bind.
        this.recyclerView.setAdapter(this.adapter);

        val itemDecorationCount: Int = this.recyclerView.getItemDecorationCount();

        for (decorationIndex in 0 until itemDecorationCount) {
            this.recyclerView.removeItemDecorationAt(decorationIndex);
        }

        this.recyclerView.addItemDecoration(ItemSpacingDecoration(0));
        // Orientation 0 is horizontal, not reversed, so attribute items scroll sideways.
        this.recyclerView.setLayoutManager(LinearLayoutManager(this.recyclerView.getContext(),
                0, false));
        val attributeItems = this.state.attributeItems.map { item ->
            GarmeFenAttributeItem(item, hasBackgroundImage())
        };

        val group = Section();
        group.update(attributeItems);
        // The items are wrapped in a single Section that replaces the adapter's whole content,
        // with animated change updates enabled.
        this.adapter.update(listOf(group), true);
        if (hasBackgroundImage()) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the add-photo button shows only when there
            // is no background image.
            this.addPhotoButton.setVisibility(8);
        } else {
            this.addPhotoButton.setVisibility(0);
        }

        // White over an image, primary colour otherwise. Its colorRes also tints the icons of the
        // three buttons below.
        val textColor: ThemeColor;
        if (hasBackgroundImage()) {
            textColor = ThemeColor.WhiteColor;
        } else {
            textColor = ThemeColor.PrimaryColor;
        }

        val hintColor: ThemeColor;
        if (hasBackgroundImage()) {
            hintColor = ThemeColor.ResourceColor(R.color.white_50pc);
        } else {
            hintColor = ThemeColor.ResourceColor(R.color.primary_60pc);
        }

        // A null name state, or one that is not enabled, falls to the red text and red hint.
        if (state.mealNameEditText?.enabled == true) {
            textColor.tintText(this.mealNameEditText);
            hintColor.tintHint(this.mealNameEditText);
        } else {
            ThemeColor.RedColor.tintText(this.mealNameEditText);
            val context = this.mealNameEditText.getContext();
            this.mealNameEditText.setHintTextColor(ContextCompat.getColor(
                    context, R.color.calnolix_red_60pc));
        }

        FontStyle.Heading2.applyTo(this.mealNameEditText);

        this.addPhotoButton.applyIcon(state.addPhotoButton?.icon, textColor.colorRes);
        // The integer selects which HeaderListener callback HeaderClickListener calls.
        this.addPhotoButton.setOnClickListener(HeaderClickListener(this, 0));

        // The icon is sized to 22dp converted to pixels, and no text is given.
        this.backButton.applyIconAndText(state.backButton?.icon, null, textColor.colorRes,
                iconSize = ScreenUtils.dpToPx(22.0f));
        this.backButton.setOnClickListener(HeaderClickListener(this, 1));

        this.optionsButton.applyIconAndText(state.optionsButton?.icon, null, textColor.colorRes,
                iconSize = ScreenUtils.dpToPx(22.0f));
        this.optionsButton.setOnClickListener(HeaderClickListener(this, 2));

        val mealNameState = state.mealNameEditText;
        // Without name state, the hint, text, IME options and input type keep whatever the reused
        // view already had.
        if (mealNameState != null) {
            this.mealNameEditText.setHint(mealNameState.hint);
            this.mealNameEditText.setTextIfChanged(mealNameState.text);
            this.mealNameEditText.setImeOptions(mealNameState.returnKeyType.imeOptions);
            this.mealNameEditText.setRawInputType(mealNameState.inputType.inputFlags);
        }

        // With an image, both gradients show and the name gets a dark shadow (radius 5, shifted 2
        // down). Without one, both gradients are GONE.
        if (hasBackgroundImage()) {
            this.gradientBottom.setVisibility(0);
            this.gradientTop.setVisibility(0);
            this.mealNameEditText.setShadowLayer(5.0F, 0.0F, 2.0F, ContextCompat.getColor(
                    this.mealNameEditText.getContext(), R.color.calnolix_black_70pc));
        } else {
            this.gradientBottom.setVisibility(8);
            this.gradientTop.setVisibility(8);
            this.mealNameEditText.setShadowLayer(0.0F, 0.0F, 0.0F, R.color.clear);
        }

        // The watcher is added only after the text has been set from state, so that fill does not
        // reach it. unbind pairs with this through clearTextWatchers.
        this.mealNameEditText.addTextChangedListener(this.editTextListener);
    }

    public override fun unbind(holder: GroupieViewHolder) {
        super.unbind(holder);
        // Also resets the editor action listener, so nothing from this binding stays on a recycled
        // view.
        this.mealNameEditText.clearTextWatchers();
        this.mealNameEditText.setOnEditorActionListener(null);
    }

    public fun hasBackgroundImage(): Boolean {
        // Only the url is checked, so a backgroundImage whose url is null counts as no image.
        return this.state.backgroundImage?.url != null;
    }

    public override fun getLayout(): Int {
        // This layout must contain every view id that bind looks up, or the casts there fail.
        return R.layout.meal_creator_header;
    }

    /**
     * Callbacks for the add-photo, back and options buttons, reached through HeaderClickListener.
     */
    public interface HeaderListener {
        public abstract fun onOptionsClick()

        public abstract fun onAddPhotoClick()

        public abstract fun onBackClick()
    }
}
