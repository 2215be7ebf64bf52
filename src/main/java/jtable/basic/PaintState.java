package jtable.basic;

import java.awt.Graphics2D;

/** What a hint cell paints over its text to show the state of the value. */
public abstract class PaintState {
    public abstract void paint(Graphics2D g);
}
