package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Stores the volume tooltip item's check state as the setting. */
public class PositionListener implements ActionListener {
    private final VolumeTooltipItem item;

    public PositionListener(VolumeTooltipItem item) {
        this.item = item;
    }

    public void actionPerformed(ActionEvent e) {
        VolumeTooltipItem.applySelection(item);
    }
}
