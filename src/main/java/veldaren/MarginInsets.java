package veldaren;

import java.awt.Insets;

/** The margin around the text of a button. */
public class MarginInsets extends Insets {
    public MarginInsets(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
