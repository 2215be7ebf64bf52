package jclient;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Lays the description window's panels out again when it is resized. */
public class DescriptionResizeListener extends ComponentAdapter {
    private final DescriptionFrame frame;

    public DescriptionResizeListener(DescriptionFrame frame) {
        this.frame = frame;
    }

    public void componentResized(ComponentEvent e) {
        DescriptionFrame.contentOf(frame).layoutPanels();
    }
}
