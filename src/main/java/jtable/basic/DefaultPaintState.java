package jtable.basic;

import java.awt.Graphics2D;

/** The state of a value with no hint: nothing is painted over the text. */
public class DefaultPaintState extends PaintState {
    public void paint(Graphics2D g) {
    }
}
