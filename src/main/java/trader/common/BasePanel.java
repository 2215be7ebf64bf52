package trader.common;

import javax.swing.JToolBar;

import jtoolbar.ToolbarItemHelper;

import trader.common.tag.DescriptionTag;

/**
 * A window's tool bar of buttons, named by its tag; subclasses fill it in rebuild/fillToolbar.
 */
public class BasePanel extends JToolBar {
    public BasePanel(DescriptionTag descriptionTag) {
        super(descriptionTag.getText());
    }
    public BasePanel(Object arg0, boolean arg1) {
    }

    /** Fills the tool bar again from scratch: the kinds that build their buttons in fillToolbar do so here. */
    public void rebuild() {
        fillToolbar();
    }

    /** Puts the buttons on the tool bar once its owner is set up. */
    public void initialize() {
        rebuild();
    }

    public ToolbarItemHelper getItemHelper() {
        return null;
    }

    public void fillToolbar() {
    }
}
