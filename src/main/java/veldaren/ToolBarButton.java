package veldaren;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import trader.action.AppAction;

public class ToolBarButton extends JButton {
    public ToolBarButton(Action action) {
    }
    public ToolBarButton(AppAction action, String tip) {
    }
    public ToolBarButton(AppAction action, String tip, Icon icon) {
    }
}
