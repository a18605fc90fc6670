package garmefen

import android.view.View

// 0 opens the photo picker, 1 goes back, any other type opens the options
public class HeaderClickListener constructor(val header: GarmeFenHeader, val type: Int) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; only the type fixed at construction picks the callback.
     */
    public override fun onClick(view: View?) {
        if (type == 0) {
            header.clickListener.onAddPhotoClick();
        } else if (type == 1) {
            header.clickListener.onBackClick();
        } else {
            header.clickListener.onOptionsClick();
        }
    }
}
