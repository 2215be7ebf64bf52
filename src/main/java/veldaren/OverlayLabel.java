package veldaren;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/** The transparent label over a scroll overlay pane, on which the pane's lines are painted. */
public class OverlayLabel extends JLabel {
    private final ScrollOverlayPane pane;

    OverlayLabel(ScrollOverlayPane pane) {
        this.pane = pane;
        setOpaque(false);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        ScrollOverlayPane.paintLines(pane, (Graphics2D) g);
    }
}
