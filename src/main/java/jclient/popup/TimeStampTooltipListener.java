package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Stores the item's check state as the time-stamp tooltip setting. */
public class TimeStampTooltipListener implements ActionListener {
    private final TimeStampTooltipItem item;

    public TimeStampTooltipListener(TimeStampTooltipItem item) {
        this.item = item;
    }

    public void actionPerformed(ActionEvent e) {
        TimeStampTooltipItem.applySelection(item);
    }
}
