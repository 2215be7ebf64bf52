package belvalio;

import ji18n.Language;

import obtator.trader.common.IconLoader;

/**
 * The link group of a window: windows in the same numbered group follow each other's contract.
 */
public enum WindowGroup {
    GROUP_NONE("No_group"),
    GROUP_UNKNOWN("Unknown_group"),
    GROUP_1("Group_1"),
    GROUP_2("Group_2"),
    GROUP_3("Group_3"),
    GROUP_4("Group_4"),
    GROUP_5("Group_5"),
    GROUP_6("Group_6"),
    GROUP_7("Group_7");

    private static final int MENU_ICON_SIZE = 16;
    private static final int BUTTON_ICON_SIZE = 20;

    private final String m_key;

    WindowGroup(String key) {
        m_key = key;
    }

    /** Whether the window is linked into one of the numbered groups (not "no group" or an unknown one). */
    public boolean isGrouped() {
        return this != GROUP_NONE && this != GROUP_UNKNOWN;
    }

    public String getDisplayName() {
        return Language.getString(m_key);
    }

    public IconLoader getMenuImage() {
        return new IconLoader(m_key + "_menu", MENU_ICON_SIZE);
    }

    public IconLoader getButtonImage() {
        return new IconLoader(m_key + "_button", BUTTON_ICON_SIZE);
    }

    public IconLoader getRolloverImage() {
        return new IconLoader(m_key + "_rollover", BUTTON_ICON_SIZE);
    }
}
