package nia.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the Price PDF Tool's window closes the frame, saving it as not shown.
 */
public class PdfWindowListener extends WindowAdapter {
    final PricePdfFrame frame;

    public PdfWindowListener(PricePdfFrame frame) {
        this.frame = frame;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        frame.close(false);
    }
}
