/*
 * Progress bar that, on every look-and-feel update, installs a ColoredProgressBarUI with black for
 * both of its colors.
 */
package jcolumn;

import java.awt.Color;

import javax.swing.JProgressBar;

import veldaren.plaf.ColoredProgressBarUI;

public class BlackProgressBar extends JProgressBar {
    @Override
    public void updateUI() {
        this.setUI(new ColoredProgressBarUI(Color.BLACK, Color.BLACK));
    }
}
