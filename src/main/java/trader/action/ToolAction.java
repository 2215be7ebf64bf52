package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** A chart tool toggle: each press flips its selected state. */
public class ToolAction extends AbstractAction {
    public ToolAction() {
        putValue(SELECTED_KEY, Boolean.FALSE);
    }

    public void actionPerformed(ActionEvent e) {
        putValue(SELECTED_KEY, Boolean.valueOf(!Boolean.TRUE.equals(getValue(SELECTED_KEY))));
    }
}
