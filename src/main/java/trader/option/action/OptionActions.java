package trader.option.action;

import java.util.HashMap;
import java.util.Map;

import trader.action.ActionEntry;
import trader.common.tag.DescriptionTag;

/** The option trader's action table: its entries by the tag they are found by. */
public class OptionActions {
    private final Map<DescriptionTag, ActionEntry> entries = new HashMap<>();

    /** The entry the tag finds, or null when the table has none for it. */
    public ActionEntry find(DescriptionTag tag) {
        return entries.get(tag);
    }
}
