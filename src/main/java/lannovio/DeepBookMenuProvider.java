/*
 * Supplies the book's layout menu from the DeepBookWindow2 it was built with. The primary layout
 * is the config's getDcLayout and the secondary its getEcLayout, each named by a fixed tag. Menu
 * items come from the window's book config, and applyLayout turns a preference name into an action
 * added to the book panel.
 */
package lannovio;

import javax.swing.JMenuItem;

import jcolumn.Layout;

import trader.action.AppAction;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

class DeepBookMenuProvider implements BookContext
{
    @Override
    public Layout getOtherLayout()
    {
        return DeepBookWindow2.contextOf(window).getConfig().getEcLayout();
    }

    @Override
    public String getOtherLayoutName()
    {
        return TagConstants.SECONDARY_LAYOUT.getName();
    }

    @Override
    public Layout getLayout()
    {
        return DeepBookWindow2.contextOf(window).getConfig().getDcLayout();
    }

    @Override
    public String getLayoutName()
    {
        return TagConstants.PRIMARY_LAYOUT.getName();
    }

    @Override
    public JMenuItem createMenuItem(String preferenceName)
    {
        return DeepBookWindow2.getBookConfigOf(window).createMenuItem(preferenceName);
    }

    @Override
    public void applyLayout(String preferenceName)
    {
        AppAction action = DeepBookWindow2.contextOf(window).getConfig().createAction(preferenceName);

        // The name and icon are set before the action is handed to the panel, so the panel
        // receives it already labelled as a layout action.
        action.setName(TagConstants.LAYOUT_ACTION.getDisplayName());
        action.setIcon(IconRegistry.LAYOUT_ICON);

        DeepBookWindow2.bookPanelOf(window).addAction(action);
    }

    DeepBookMenuProvider(DeepBookWindow2 window)
    {
        super();
        this.window = window;
    }

    final DeepBookWindow2 window;
}
