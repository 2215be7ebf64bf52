/*
 * Mutable holder of toolbar appearance. A new instance is shown with both icons and text, uses the
 * default font at size 10 and icons at size 20, starts with an empty item list and has version
 * CURRENT_VERSION (13).
 */
package belvalio;

import jtoolbar.PlotView;

import veldaren.FontUtils;

public class ToolbarSetting {

    /**
     * New instances start at this value, but setVersion can overwrite it with whatever version was
     * stored.
     */
    public static final int CURRENT_VERSION = 13;

    public ToolbarSetting() {
    };

    private int m_version = CURRENT_VERSION;
    private boolean m_show = true;
    private boolean m_showIcons = true;
    private boolean m_showText = true;
    private String m_fontName = FontUtils.DEFAULT_FONT_NAME;
    private int m_fontSize = 10;
    private int m_iconSize = 20;
    private ListOfToolbarItem m_items = new ListOfToolbarItem();

    public int getVersion() {
        return m_version;
    }

    public boolean getShowIcons() {
        return m_showIcons;
    }

    public boolean getShow() {
        return m_show;
    }

    public boolean getShowText() {
        return m_showText;
    }

    public String getFontName() {
        return m_fontName;
    }

    public int getFontSize() {
        return m_fontSize;
    }

    public int getIconSize() {
        return m_iconSize;
    }

    /**
     * Returns the item list typed as PlotView, which ListOfToolbarItem must extend or implement
     * for this to compile. setItems takes the concrete list type.
     */
    public PlotView getItems() {
        return m_items;
    }

    /**
     * Replaces the list created at construction; the reference is stored as given.
     */
    public void setItems(ListOfToolbarItem items) {
        m_items = items;
    }

    public void setVersion(int version) {
        m_version = version;
    }

    public void setShow(boolean show) {
        m_show = show;
    }

    public void setShowIcons(boolean showIcons) {
        m_showIcons = showIcons;
    }

    public void setShowText(boolean showText) {
        m_showText = showText;
    }

    public void setFontName(String fontName) {
        m_fontName = fontName;
    }

    public void setFontSize(int fontSize) {
        m_fontSize = fontSize;
    }

    public void setIconSize(int iconSize) {
        m_iconSize = iconSize;
    }

}
