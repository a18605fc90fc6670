/*
 * Narrows a list of prompt models to those that can be shown now, then orders them. A missing
 * expiry date counts as never expiring, and a missing activation date counts as already active. A
 * prompt with no minimum version is kept while it has not expired. A prompt with a minimum version
 * is kept only if that version is 70 or lower, it has not expired and its activation date is past.
 * The survivors are sorted by priority, deduplicated, and sorted again by the shared prompt order.
 */
package app.data.repository;

import com.calnolix.calnolix.models.prompt.PromptModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.dates.DateOffset;
import io.reactivex.rxjava3.functions.Function;
import app.dates.DateUtils;
import app.ui.Lists;

public final class PromptFilter implements Function {
    @Override // reactive.Function
    public final Object apply(Object obj) {
        List prompts = (List) obj;
        ArrayList newList = Lists.INSTANCE.createEmptyList(prompts, "prompts");
        Iterator it = prompts.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            PromptModel promptModel = (PromptModel) next;
            Date expDate = promptModel.getExpDate();
            if (expDate == null) {
                // The latest representable date, so a prompt with no expiry passes every expiry
                // check.
                expDate = new Date(Long.MAX_VALUE);
            }
            Date activeOn = promptModel.getActiveOn();
            if (activeOn == null) {
                // Sets the date a fixed offset before now, so the activation check treats the
                // prompt as already active.
                activeOn = DateUtils.INSTANCE.subtractOffset(new Date(), DateOffset.of(999));
            }
            Integer minVersion = promptModel.getMinAndroidVersion();
            boolean keep = true;
            // without a minimum version only expiry counts; otherwise the version must be supported and the prompt active
            if (minVersion == null ? expDate.compareTo(new Date()) <= 0 : 70 < minVersion.intValue() || expDate.compareTo(new Date()) <= 0 || activeOn.compareTo(new Date()) >= 0) {
                // For example, minVersion 71 drops the prompt because 70 < 71, while 70 is kept if
                // the dates allow. An expiry equal to now counts as expired.
                keep = false;
            }
            if (keep) {
                newList.add(next);
            }
        }
        List sortedPrompts = CollectionsKt.sortedWith(newList, new PriorityComparator<>());
        // The set drops duplicates so each prompt is returned once; the second sort then fixes the
        // final order.
        Set uniqueSet = CollectionsKt.toSet(sortedPrompts);
        return CollectionsKt.sortedWith(CollectionsKt.toList(uniqueSet), PromptOrder.Companion.getPROMPT_ORDER());
    }

    /**
     * The kind argument is ignored, so every instance filters the same way.
     */
    public PromptFilter(int kind) {
    }
}
