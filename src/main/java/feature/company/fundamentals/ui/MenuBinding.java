/*
 * Supplies a layout menu with the left and right layouts, their titles and menu items, fetching
 * each through the owning MktDepthPanel's model on every call instead of caching them. applyLayout
 * builds a MenuAction for the chosen name, gives it the layout text and icon, and stores it. It
 * then attaches the action to the tabbed pane or to the panel, depending on whether the tabbed
 * pane is visible. The static updateBorder re-runs that attachment with the stored action, so it
 * relies on applyLayout having run first, because the field starts out null.
 */
package feature.company.fundamentals.ui;

import javax.swing.JMenuItem;
import javax.swing.border.Border;

import lannovio.LayoutMenuSource;
import jcolumn.Layout;

import trader.action.MenuAction;
import trader.common.ActionBorder;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

final class MenuBinding implements LayoutMenuSource {

    private MenuAction action;
    final MktDepthPanel owner;

    // ************************************************************
    //
    // constructor
    //
    // ************************************************************

    private MenuBinding(MktDepthPanel owner) {
        this.owner = owner;
    }

    // ************************************************************
    //
    // LayoutMenuSource
    //
    // ************************************************************

    public Layout getLayout() {
        return MktDepthPanel.getModel(owner).getLayoutMenu().getLeftLayout();
    }

    public String getLayoutName() {
        return TagConstants.LEFT_LAYOUT.getTitle();
    }

    public Layout getOtherLayout() {
        return MktDepthPanel.getModel(owner).getLayoutMenu().getRightLayout();
    }

    public String getOtherLayoutName() {
        return TagConstants.RIGHT_LAYOUT.getTitle();
    }

    public JMenuItem createMenuItem(String text) {
        return MktDepthPanel.getModel(owner).getLayoutMenu().createMenuItem(text);
    }

    public void applyLayout(String name) {
        action = MktDepthPanel.getModel(owner).getLayoutMenu().createAction(name);
        action.setText(TagConstants.LAYOUT.getText());
        action.setIcon(IconRegistry.LAYOUT);
        updateBorder();
    }

    private void updateBorder() {
        // attach to the tabbed pane while it is showing, otherwise to the panel
        if (MktDepthPanel.getTabbedPane(owner).isVisible()) {
            MktDepthPanel.getTabbedPane(owner).addAction(action);
            // The panel's old border is disposed only when it is an ActionBorder, but it is
            // removed in every case, so after this branch the panel has no border.
            Border border = MktDepthPanel.getPanel(owner).getBorder();
            if (border instanceof ActionBorder) {
                ((ActionBorder) border).dispose();
            }
            MktDepthPanel.getPanel(owner).setBorder(null);
        } else {
            // In this branch the panel keeps its current border and receives the action itself.
            MktDepthPanel.getPanel(owner).addAction(action);
        }
    }

    /**
     * The BindingTag is ignored; this constructor only makes the private one reachable within the
     * package.
     */
    MenuBinding(MktDepthPanel owner, BindingTag tag) {
        this(owner);
    }

    static void updateBorder(MenuBinding binding) {
        binding.updateBorder();
    }

}
