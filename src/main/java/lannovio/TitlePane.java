package lannovio;

import trader.action.ActionContext;

/**
 * The context a book window hands its actions and its book: the window itself (a market depth
 * window is returned as both its action context and its book context).
 */
public class TitlePane extends ActionContext {
    public static boolean compat;
}
