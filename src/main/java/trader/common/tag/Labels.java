package trader.common.tag;

import trader.action.ToolBarItemAction;

/**
 * Label texts, each under a language key made from its name.
 */
public class Labels {
    public static final Tag ALLOWED_CLIENTS = new Tag("Allowed_clients");
    public static final Tag NAME_REQUIRED = new Tag("Name_required");
    public static final Tag TITLE = new Tag("Title");
    public static final Tag WINDOWS = new Tag("Windows");

    /** The label of a toolbar item: the text (name) of its action. */
    public static String getLabel(ToolBarItemAction action) {
        return action.getTooltip();
    }
}
