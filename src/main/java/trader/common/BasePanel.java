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

    public void rebuild() {
    }

    public ToolbarItemHelper getItemHelper() {
        return null;
    }

    public void fillToolbar() {
    }
}
