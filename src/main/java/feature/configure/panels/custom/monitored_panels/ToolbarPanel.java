package feature.configure.panels.custom.monitored_panels;

import javax.swing.tree.TreeNode;

import belvalio.ToolbarSetting;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;

/**
 * The toolbar page: whether the main window's toolbar shows, with icons and text, and the sizes
 * of its font and icons, as the toolbar settings keep them.
 */
public class ToolbarPanel extends ConfigPanel2 {
    static final int SHOW = 0;
    static final int SHOW_ICONS = 1;
    static final int SHOW_TEXT = 2;
    static final int FONT_SIZE = 3;
    static final int ICON_SIZE = 4;

    public ToolbarPanel(TreeNode root) {
        addItem(new ToolbarItem("Show_Toolbar", SHOW));
        addItem(new ToolbarItem("Show_Toolbar_Icons", SHOW_ICONS));
        addItem(new ToolbarItem("Show_Toolbar_Text", SHOW_TEXT));
        addItem(new ToolbarItem("Toolbar_Font_Size", FONT_SIZE));
        addItem(new ToolbarItem("Toolbar_Icon_Size", ICON_SIZE));
    }

    /** The open windows' toolbars follow the applied values at once. */
    protected void apply(boolean force) throws feature.configure.ConfigNodeAction {
        super.apply(force);
        jtoolbar.ToolbarManager.updateToolbars();
    }

    static ToolbarSetting setting() {
        return getAppContext().getSettings().getToolbarSetting();
    }

    /**
     * One row of the page, bound to one value of the toolbar settings.
     */
    static class ToolbarItem extends ConfigItem {
        private final int value;

        ToolbarItem(String name, int value) {
            super(name);
            this.value = value;
        }

        @Override
        protected Object getValue() {
            ToolbarSetting s = setting();
            switch (value) {
                case SHOW: return Boolean.valueOf(s.getShow());
                case SHOW_ICONS: return Boolean.valueOf(s.getShowIcons());
                case SHOW_TEXT: return Boolean.valueOf(s.getShowText());
                case FONT_SIZE: return Integer.valueOf(s.getFontSize());
                default: return Integer.valueOf(s.getIconSize());
            }
        }

        @Override
        protected void setValue(Object v) {
            ToolbarSetting s = setting();
            switch (value) {
                case SHOW: s.setShow(((Boolean) v).booleanValue()); break;
                case SHOW_ICONS: s.setShowIcons(((Boolean) v).booleanValue()); break;
                case SHOW_TEXT: s.setShowText(((Boolean) v).booleanValue()); break;
                case FONT_SIZE: s.setFontSize(((Integer) v).intValue()); break;
                default: s.setIconSize(((Integer) v).intValue());
            }
        }
    }
}
