/*
 * Plain model classes that carry UI state: titled button pairs, images, toggles, buttons, text
 * fields, menu items, charts, selections, item groups and action sheets. Most of them write their
 * own equals and hashCode over a chosen subset of fields, so two models can compare equal even
 * when the fields left out differ. Each equals starts with an identity check, then requires the
 * other object's runtime class to match, and only then compares fields. Most classes are
 * Serializable, and many use mutable vars, so their hash changes whenever a hashed field is
 * reassigned.
 */
package app.mvp

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
import android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
import android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import app.background.BackgroundOption
import app.ui.CloudinaryUrls
import app.ui.theme.ThemeColor
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.models.image.ImageModel
import java.io.Serializable
import java.util.Objects
import java.util.UUID

/**
 * Only a namespace for the nested model types; it has no state or behaviour of its own.
 */
class ComponentModels {

    /**
     * Immutable value holder whose equality and hash cover all four fields.
     */
    open class TitledButtonPair(
        val title: CharSequence? = null,
        val subtitle: CharSequence? = null,
        val leadingButton: ButtonModel? = null,
        val trailingButton: ButtonModel? = null
    ) : Serializable {
        /**
         * A hand-written copy, because this is not a data class; any argument left out keeps this
         * instance's value, and the same ButtonModel references are passed on, so the copy and the
         * original share their buttons.
         */
        fun copy(
            title: CharSequence? = this.title,
            subtitle: CharSequence? = this.subtitle,
            leadingButton: ButtonModel? = this.leadingButton,
            trailingButton: ButtonModel? = this.trailingButton
        ) = TitledButtonPair(title, subtitle, leadingButton, trailingButton)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The runtime classes must match, so a subclass instance never equals a plain
            // TitledButtonPair, even when every field is the same.
            if (other?.javaClass != javaClass) return false
            return if (other is TitledButtonPair) {
                title == other.title && subtitle == other.subtitle &&
                    leadingButton == other.leadingButton && trailingButton == other.trailingButton
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int = Objects.hash(title, subtitle, leadingButton, trailingButton)
    }

    /**
     * Mutable image description; url may be null, and the size, scale, crop and gravity values are
     * passed through as plain Ints.
     */
    open class ImageSource(
        var url: String? = null,
        var modifications:List<BackgroundOption>? = null,
        var height: Int? = null,
        var width: Int? = null,
        var scale: Int? = null,
        var crop: Int? = null,
        var gravity: Int? = null
    ): Serializable {
        /** Drawable shown while the image loads; null leaves the caller's own. */
        var placeholder: Int? = null

        /**
         * Builds a source from an ImageModel. With a publicId of "a", the url is the Cloudinary
         * URL built from "auto:eco", the MediaManager base URL and "a". With no publicId,
         * originalFileName is used instead, and with neither, the stored image.url is used. A null
         * model gives all-null fields. MediaManager.get() is called only when an id or file name
         * is present, and gravity is always left null here.
         */
        constructor(model: ImageModel?, scale: Int? = null, crop: Int? = null): this(
            // Prefer a Cloudinary URL built from the public id or file name, else the stored URL
            url = model?.let { image ->
                (image.publicId ?: image.originalFileName)
                    ?.let { CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), it) }
                    ?: image.url
            },
            modifications = model?.modifications,
            height = model?.heightPx,
            width = model?.widthPx,
            scale = scale,
            crop = crop
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This compares against ImageSource itself rather than against this object's class, so
            // an instance of any subclass is equal only to itself.
            if (other?.javaClass != ImageSource::class.java) return false
            return if (other is ImageSource) {
                url == other.url && modifications == other.modifications && scale == other.scale &&
                    height == other.height && width == other.width && crop == other.crop &&
                    gravity == other.gravity
            } else {
                super.equals(other)
            }
        }

        // Height and width are left out of the hash
        override fun hashCode(): Int = Objects.hash(url, modifications, scale, crop, gravity)
    }

    /**
     * Immutable boolean wrapper; equality and hash depend only on checked.
     */
    open class ToggleState(val checked: Boolean): Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Same exact-class rule as ImageSource: subclass instances match only themselves.
            if (other?.javaClass != ToggleState::class.java) return false
            return if (other is ToggleState) checked == other.checked else super.equals(other)
        }

        override fun hashCode(): Int = Objects.hashCode(checked)
    }

    /**
     * Mutable button state; currentState and icon are open, so a subclass may override them and
     * change what equals and copy read.
     */
    open class ButtonModel(
        var label: CharSequence? = null,
        var badgeCount: Int? = null,
        open var currentState: ButtonState = ButtonState.STANDARD,
        open var icon: Int? = null
    ): Serializable {
        /**
         * The icon cannot be changed through copy; it is read from this instance, including any
         * overriding getter.
         */
        fun copy(
            label: CharSequence? = this.label,
            badgeCount: Int? = this.badgeCount,
            currentState: ButtonState = this.currentState
        ) = ButtonModel(label, badgeCount, currentState, icon)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The runtime classes must match, so a subclass button never equals a base ButtonModel
            // that has the same fields.
            if (other?.javaClass != javaClass) return false
            return if (other is ButtonModel) {
                label == other.label && badgeCount == other.badgeCount && currentState == other.currentState && icon == other.icon
            } else {
                super.equals(other)
            }
        }

        /**
         * All fields that equals compares are hashed, so a change to any of them breaks
         * lookups in hashed collections that already hold the button.
         */
        override fun hashCode(): Int = Objects.hash(label, badgeCount, currentState, icon)

        /**
         * Display states a button can take; STANDARD is the default.
         */
        enum class ButtonState { LOADING, STANDARD, DISABLED, HIDDEN }
    }

    /**
     * Mutable text field state. Each new instance gets a fresh random UUID as its id unless one is
     * passed in, so two fields built separately with the same text and hint are still unequal.
     */
    open class TextFieldModel(
        var text: String? = null,
        var hint: String? = null,
        var returnKeyType: ReturnKeyType = ReturnKeyType.ReturnKeyDone,
        var inputType: InputType = InputType.TextInputType,
        var keyListener: KeyListener? = null,
        var enabled: Boolean = true,
        var editable: Boolean = true,
        var id: String = UUID.randomUUID().toString()
    ): Serializable {

        // Text and input configuration are not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            return if (other is TextFieldModel) {
                // Equal ids with different text give true, so a change to the text, input type,
                // return key or key listener alone never makes two models unequal.
                id == other.id && hint == other.hint && enabled == other.enabled && editable == other.editable
            } else {
                super.equals(other)
            }
        }

        /**
         * The hash uses only hint and id, both of which equals compares, so equal models still
         * hash equal.
         */
        override fun hashCode(): Int = Objects.hash(hint, id)

        /**
         * Pairs each return-key choice with the matching EditorInfo IME action constant, kept in
         * imeOptions; every subtype is a singleton object.
         */
        sealed class ReturnKeyType(val imeOptions: Int): Serializable {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other?.javaClass != javaClass) return false
                return if (other is ReturnKeyType) imeOptions == other.imeOptions else super.equals(other)
            }

            override fun hashCode(): Int = Objects.hash(imeOptions)

            object ReturnKeyDone: ReturnKeyType(EditorInfo.IME_ACTION_DONE)
            object ReturnKeyNext: ReturnKeyType(EditorInfo.IME_ACTION_NEXT)
            object ReturnKeySearch: ReturnKeyType(EditorInfo.IME_ACTION_SEARCH)
            object ReturnKeyGo: ReturnKeyType(EditorInfo.IME_ACTION_GO)
        }
        /**
         * Each subtype holds an android.text.InputType value, built by or-ing a class constant
         * with an optional flag or variation, for example TYPE_CLASS_TEXT or
         * TYPE_TEXT_FLAG_CAP_CHARACTERS for all caps.
         */
        sealed class InputType(val inputFlags: Int): Serializable {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other?.javaClass != javaClass) return false
                return if (other is ReturnKeyType) inputFlags == other.imeOptions else super.equals(other)
            }

            override fun hashCode(): Int = Objects.hash(inputFlags)

            object TextInputType: InputType(TYPE_CLASS_TEXT)
            object TextAllCapsInputType: InputType(TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_CHARACTERS)
            object TextSentencesInputType: InputType(TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_SENTENCES)
            object NumberInputType: InputType(TYPE_CLASS_NUMBER)
            object NumberDecimalInputType: InputType(TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL)
            object PhoneInputType: InputType(TYPE_CLASS_PHONE)
            object EmailInputType: InputType(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            object PasswordInputType: InputType(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD)
        }
    }

    /**
     * Mutable menu-style item that also supports clone and a hand-written copy.
     */
    open class ConfigurableItem(
        var title: String? = null,
        var badge: Int? = null,
        open var config: ItemState = ItemState.STANDARD
    ): Serializable, Cloneable {
        fun copy(
            title: String? = this.title,
            badge: Int? = this.badge,
            config: ItemState = this.config
        ) = ConfigurableItem(title, badge, config)

        /**
         * Made public so callers can clone; Object.clone makes a shallow field-by-field copy.
         */
        public override fun clone(): Any = super.clone()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            return if (other is ConfigurableItem) {
                // badge is left out, so items that differ only in their badge count compare equal,
                // and the hash matches this.
                title == other.title && config == other.config
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int = Objects.hash(title, config)

        /**
         * Display states for a ConfigurableItem; STANDARD is the default.
         */
        enum class ItemState { LOADING, HIDDEN, STANDARD }
    }

    /**
     * Base for lists of chart entries, typed by a ChartEntryValue subtype; entries can be
     * overridden by subclasses.
     */
    abstract class EntryList<E: ChartEntryValue>(
        open val entries: List<E>,
        config: EntryListState,
    ) { enum class EntryListState { EMPTY, STANDARD } }
    /**
     * Immutable chart entry holding the raw value, its display text, a normalized value, a
     * description, a theme colour and an id.
     */
    abstract class ChartEntryValue(
        val value: Float,
        val formattedValue: CharSequence,
        val normalizedValue: Float,
        val descriptionText: CharSequence,
        val color: ThemeColor,
        val id: String
    )

    /**
     * Base for chart data: a list of points, formatting functions that turn axis floats into
     * strings, axis spacings and an empty/standard state. It is not Serializable and defines no
     * equals of its own.
     */
    abstract class ChartModel<P : ChartPoint>(
        open val entries: List<P>,
        open val formattedXAxisValue: (Float) -> String,
        open val formattedYAxisValue: (Float) -> String,
        open val xAxisSpacing: Float,
        open val yAxisSpacing: Float,
        open val config: ChartState
    ) {
        enum class ChartState { EMPTY, STANDARD }
    }
    /**
     * Chart coordinate with an optional title/subtitle label and an id.
     */
    abstract class ChartPoint(
        open val xValue: Float,
        open val yValue: Float,
        val label: TitleSubtitle?,
        val id: String
    )
    /**
     * Pair of display texts; both properties are open, so subclasses may compute them.
     */
    abstract class TitleSubtitle(
        open val titleText: CharSequence,
        open val subtitleText: CharSequence
    )

    /**
     * Mutable row with a title, subtitle, badge and optional button; equality covers all four
     * fields, including the button's own equals.
     */
    open class ActionItem(
        var title: String? = null,
        var subtitle: String? = null,
        var badge: Int? = null,
        var button: ButtonModel? = null
    ): Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact-class check: instances of a subclass are equal only to themselves.
            if (other?.javaClass != ActionItem::class.java) return false
            return if (other is ActionItem) {
                title == other.title && subtitle == other.subtitle && badge == other.badge && button == other.button
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int = Objects.hash(title, subtitle, badge, button)
    }
    /**
     * Generic contract for a list of items tagged with an id.
     */
    interface IdentifiedGroup<I> { val items: List<I>; val id: String }
    /**
     * Same members as IdentifiedGroup: an item list plus an id.
     */
    interface IdentifiedItems<I> { val items: List<I>; val id: String }
    /**
     * Items paired with an index. Equality needs both to match, while the hash uses only items,
     * which still agrees with equals.
     */
    abstract class IndexedItems<I>(
        open val items: List<I>,
        open val index: Int
    ): Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            return if (other is IndexedItems<*>) {
                items == other.items && index == other.index
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int = Objects.hash(items)
    }
    /**
     * Base for selectable entries; two items of the same class are equal exactly when their labels
     * are equal, nulls included.
     */
    abstract class LabeledItem(open val label: String? = null): Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            return if (other is LabeledItem) label == other.label else super.equals(other)
        }

        override fun hashCode(): Int = Objects.hash(label)
    }
    /**
     * Mutable selection over LabeledItem entries; selectedIndex has no default and is not checked
     * against the list.
     */
    open class SelectionModel<I: LabeledItem>(
        var items: List<I> = emptyList(),
        var selectedIndex: Int,
        var state: SelectionState = SelectionState.STANDARD
    ): Serializable {
        /**
         * getOrNull gives null for any index outside the list: with 3 items, index 3 or -1 gives
         * null, as does any index on an empty list.
         */
        val selectedItem get() = items.getOrNull(selectedIndex)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact-class check against SelectionModel, so an instance of a subclass is equal only
            // to itself.
            if (other?.javaClass != SelectionModel::class.java) return false
            return if (other is SelectionModel<*>) {
                items == other.items && selectedIndex == other.selectedIndex && state == other.state
            } else {
                super.equals(other)
            }
        }

        /**
         * The hash uses only items, a subset of what equals compares, so equal models still share
         * a hash.
         */
        override fun hashCode(): Int = Objects.hash(items)

        enum class SelectionState { HIDDEN, STANDARD }
    }
    /**
     * Titled group of items. Subclasses supply sectionId, which equals and hashCode ignore, so
     * groups with the same items, title and subtitle compare equal even when their section ids
     * differ.
     */
    abstract class ItemGroup<I>(
        var items: List<I> = emptyList(),
        var title: String? = null,
        var subtitle: String? = null
    ): Serializable {
        abstract val sectionId: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            return if (other is ItemGroup<*>) {
                items == other.items && title == other.title && subtitle == other.subtitle
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int = Objects.hash(items, title, subtitle)
    }
    /**
     * A titled list section. The id keys the section in list diffs, so it must be stable for the
     * same section across updates.
     */
    abstract class SectionContent<I>(
        open val items: List<I> = emptyList(),
        open val title: String? = null,
        open val subtitle: String? = null
    ) {
        abstract val id: String
    }
    /**
     * Base type for the rows an ActionSheet lists; subclasses supply the title.
     */
    abstract class SheetItem {
        abstract val title: String
    }
    /**
     * Data class, so its generated equals and hashCode cover every constructor property, including
     * the mutable title and subtitle; it does not extend SheetItem.
     */
    data class ActionSheetRow(
        var title: String? = null,
        var subtitle: String? = null,
        val icon: Int? = null,
        val iconColor: ThemeColor? = null
    )
    /**
     * Same shape as ActionSheetRow plus a selection flag; isSelected is a var, so toggling it
     * changes equality and the hash.
     */
    data class ActionSheetOptionRow(
        var title: String? = null,
        var subtitle: String? = null,
        val icon: Int? = null,
        var isSelected: Boolean = false,
        val iconColor: ThemeColor? = null
    )
    /**
     * Mutable sheet state. The default id is the ComponentModels class name, so every sheet built
     * without an explicit id shares the same id.
     */
    open class ActionSheet(
        var header: ActionItem? = null,
        var items: List<SheetItem> = emptyList(),
        open var config: SheetVisibility = SheetVisibility.CLOSED,
        val id: String = ComponentModels::class.java.name
    ): Serializable {
        /**
         * Shallow copy: header and items are the same references as in the original.
         */
        fun copy(
            header: ActionItem? = this.header,
            items: List<SheetItem> = this.items,
            config: SheetVisibility = this.config,
            id: String = this.id
        ) = ActionSheet(header, items, config, id)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            return if (other is ActionSheet) {
                header == other.header && items == other.items && config == other.config && id == other.id
            } else {
                super.equals(other)
            }
        }

        /**
         * id is compared in equals but left out of the hash, which still agrees with equals.
         */
        override fun hashCode(): Int = Objects.hash(header, items, config)

        /**
         * Whether the sheet is shown; new sheets start CLOSED.
         */
        enum class SheetVisibility { OPEN, CLOSED }
    }
}
