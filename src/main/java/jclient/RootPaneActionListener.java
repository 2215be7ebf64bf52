/*
 * Hides the given description frame on any action event; hiding does not dispose the frame, so it
 * can be shown again later.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the description window hides it. */
public class RootPaneActionListener implements ActionListener {
    private final DescriptionFrame frame;

    public RootPaneActionListener(DescriptionFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.setVisible(false);
    }
}
