package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Keeps the toggle item's state in the description window's saved content. */
public class ToggleButtonListener implements ActionListener {
    private final DescriptionFrame frame;

    public ToggleButtonListener(DescriptionFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        ((feature.description.DescriptionWindowContent) frame.getContent()).storeToggle(DescriptionFrame.toggleButtonOf(frame));
    }
}
