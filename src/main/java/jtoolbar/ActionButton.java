package jtoolbar;

import javax.swing.Action;
import javax.swing.JButton;

import trader.common.TitleButtonIcon;

/** A toolbar button that shows an icon, names the action in its tooltip and runs it. */
public class ActionButton extends JButton {
    public ActionButton(Action action, TitleButtonIcon icon, String tooltip) {
        super(action);
        setHideActionText(true);
        setIcon(icon.getIcon());
        setToolTipText(tooltip);
        ToolBar.styleButton(this);
    }
}
