package feature.ui.popup;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.Timer;

/**
 * A tip over a window: its content, with an empty margin of the given width, at an offset from
 * an anchor. open shows it at once; show(delay, duration) shows it after the delay and takes it
 * away again when the duration has passed (both in milliseconds).
 */
public class TipPopup extends Popup {

    public TipPopup(RootPaneContainer window, Component anchor, JComponent content, Point offset, boolean flag, int margin) {
        super(window, anchor, content, offset);
        content.setBorder(BorderFactory.createEmptyBorder(margin, margin, margin, margin));
    }

    public void open() {
        showPopup();
    }

    public void show(int delay, int duration) {
        Timer showTimer = new Timer(delay, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showPopup();
            }
        });
        showTimer.setRepeats(false);
        showTimer.start();
        Timer hideTimer = new Timer(duration, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                hidePopup();
            }
        });
        hideTimer.setRepeats(false);
        hideTimer.start();
    }
}
