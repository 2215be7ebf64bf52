package jtable.basic;

import java.awt.Frame;

import javax.swing.JFrame;

/**
 * Fits a frame to its content after the preferred row count of a table in it changed; a
 * maximized frame keeps its size.
 */
public class MenuController implements Runnable {
    final JtsTable table;
    final JFrame frame;

    MenuController(JtsTable table, JFrame frame) {
        this.table = table;
        this.frame = frame;
    }

    public void run() {
        if ((frame.getExtendedState() & Frame.MAXIMIZED_BOTH) == 0)
            frame.pack();
    }
}
