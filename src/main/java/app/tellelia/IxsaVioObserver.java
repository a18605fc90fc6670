/*
 * Lifecycle observer exposed as one shared static instance. On each change it casts the value to
 * Boolean and reads the entry fragment's default index.
 */
package app.tellelia;

import androidx.lifecycle.Observer;

import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment;

public final class IxsaVioObserver implements Observer {

    public static final IxsaVioObserver instance = new IxsaVioObserver();

    @Override
    public final void onChanged(Object t) {
        Boolean it = (Boolean) t;
        int defaultIndex = IxsaVioEntryFragment.DEFAULT_INDEX;
    }
}
