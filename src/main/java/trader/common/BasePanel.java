package trader.common;

import jtoolbar.ToolbarItemHelper;

import trader.common.tag.DescriptionTag;

public class BasePanel {
    public BasePanel(DescriptionTag descriptionTag) {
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
