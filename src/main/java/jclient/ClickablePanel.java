package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/** A panel that runs its action on a double click (DoubleClickListener listens to it). */
public class ClickablePanel extends JPanel {
    private final ActionListener action;

    public ClickablePanel(ActionListener action) {
        this.action = action;
        addMouseListener(new DoubleClickListener(this));
    }

    static void onDoubleClick(ClickablePanel panel) {
        if (panel.action != null)
            panel.action.actionPerformed(new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, "doubleClick"));
    }
}
