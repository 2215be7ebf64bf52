package trader.common;

import trader.common.tag.Tag;

/**
 * Messages that report the result of an action.
 */
public class ActionMessages {
    public static final Tag SETTING_ADDED = new Tag("Setting_added");
    public static final Tag SETTING_REMOVED = new Tag("Setting_removed");
}
