package feature.ui.popup;

import java.awt.Component;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * A hint over a window: its content, with an empty margin of the given width, at an offset from
 * an anchor. open shows it until close takes it away.
 */
public class HintPopup extends Popup {

    public HintPopup(RootPaneContainer window, Component anchor, JComponent content, Point offset, int margin) {
        super(window, anchor, content, offset);
        content.setBorder(BorderFactory.createEmptyBorder(margin, margin, margin, margin));
    }

    public void open() {
        showPopup();
    }

    public void close() {
        hidePopup();
    }
}
