/*
 * Maps data binding layout ids to binding classes for the layouts listed here. LAYOUTS and NAMES
 * are parallel arrays, so a layout's index in LAYOUTS finds both its name for the tag check and
 * the switch case that builds its binding. getDataBinder checks the root view's tag before
 * building anything, and getLayoutId runs the lookup the other way, from tag to layout id.
 */
package com.calnolix.calnolix;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardAddressFormBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.CardItemSpacedBindingImpl;
import app.databinding.CheckmarkRowBindingImpl;
import app.databinding.DatePickerBindingImpl;
import app.databinding.DualImageCardBindingImpl;
import app.databinding.IconTextRowBindingImpl;
import app.databinding.ImageBindingImpl;
import app.databinding.ImageTextRowBindingImpl;
import app.databinding.ItemsStateImpl;
import app.databinding.RecyclerListBindingImpl;

/**
 * Binds the app's data binding layouts: each layout's root carries the tag "layout/NAME_0", and the
 * layout id picks the binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Must keep the same order and length as NAMES, since one index selects both an entry's tag
     * name and its binding class.
     */
    private static final int[] LAYOUTS = {
        R.layout.log_row_extra, R.layout.log_row_prompt, R.layout.checkout_shipping_option_row,
        R.layout.date_picker, R.layout.card_list_row_card, R.layout.location_detail_row_search_result,
        R.layout.location_detail_footer, R.layout.image_text_row, R.layout.card_list_fragment,
        R.layout.add_card_fragment, R.layout.profile_row_order,
    };
    private static final String[] NAMES = {
        "log_row_extra", "log_row_prompt", "checkout_shipping_option_row",
        "date_picker", "card_list_row_card", "location_detail_row_search_result",
        "location_detail_footer", "image_text_row", "card_list_fragment",
        "add_card_fragment", "profile_row_order",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in LAYOUTS returns null before the tag is read, so only the listed layouts are
        // checked.
        int index = indexOf(layoutId);
        if (index < 0) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        // For R.layout.date_picker the index is 3, so the tag must equal layout/date_picker_0; any
        // other non-null tag throws.
        if (!("layout/" + NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + tag);
        }
        // Index 8 has no case of its own and, like any other unmatched index, takes
        // RecyclerListBindingImpl.
        switch (index) {
            case 0: return new CardItemBindingImpl(component, view);
            case 1: return new CardItemSpacedBindingImpl(component, view);
            case 2: return new CheckmarkRowBindingImpl(component, view);
            case 3: return new DatePickerBindingImpl(component, view);
            case 4: return new DualImageCardBindingImpl(component, view);
            case 5: return new IconTextRowBindingImpl(component, view);
            case 6: return new ImageBindingImpl(component, view);
            case 7: return new ImageTextRowBindingImpl(component, view);
            case 9: return new CardAddressFormBindingImpl(component, view);
            case 10: return new ItemsStateImpl(component, view);
            default: return new RecyclerListBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view is bound; a null or empty array gives null.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        for (int i = 0; i < NAMES.length; i++) {
            // A tag of layout/image_text_row_0 matches index 7 and returns
            // R.layout.image_text_row. A null tag or no match returns 0.
            if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name.
        return localId == 0 ? "_all" : null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) if (LAYOUTS[i] == layoutId) return i;
        return -1;
    }
}
