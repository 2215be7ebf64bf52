package veldaren;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Button of a toolbar, driven by its action; the tip is its tooltip.
 */
public class ToolBarButton extends JButton {
    public ToolBarButton(Action action) {
        super(action);
    }

    public ToolBarButton(Action action, String tip) {
        this(action);
        setToolTipText(tip);
    }

    public ToolBarButton(Action action, String tip, Icon icon) {
        this(action, tip);
        setIcon(icon);
    }
}
