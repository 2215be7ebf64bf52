/*
 * An Insets whose constructor passes the four edge sizes straight through.
 */
package veldaren;

import java.awt.Insets;

public class JtsInsets extends Insets {
    public JtsInsets(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
