package trader.common;

/**
 * Title icons shared by the tool windows.
 */
public class ButtonIcons {
    /** The title icon of a window whose look offers no icon of its own. */
    public static final TitleButtonIcon FALLBACK = IconRegistry.find("fallback_title", "");
}
