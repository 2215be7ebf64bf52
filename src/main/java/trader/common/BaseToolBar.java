package trader.common;

import java.awt.Component;
import java.util.List;
import javax.swing.Action;
import javax.swing.JButton;
import jtoolbar.ToolbarComponentFactory;
import jtoolbar.ToolbarItemHelper;

public class BaseToolBar {
    public BaseToolBar(Object arg0) {
    }

    public void rebuild() {
    }

    public List getItems() {
        return null;
    }

    public ToolbarItemHelper getItemHelper() {
        return null;
    }

    public int indexOfItem(Object item) {
        return 0;
    }

    public Component add(Component item) {
        return null;
    }

    protected JButton createActionComponent(Action a) {
        return null;
    }

    public boolean insertItem(int index, Object item) {
        return false;
    }

    public boolean appendItem(Object item) {
        return false;
    }

    public ToolbarComponentFactory getActionSet() {
        return null;
    }
}
