/*
 * Gathers the panel's direct JButton children into a new UniformButtons group and applies it. The
 * panel then revalidates so its layout sees the new sizes.
 */
package veldaren;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;

import obtator.veldaren.UniformButtons;

/** A panel of buttons, which applyLayout gives one size. */
public class ButtonPanel extends JPanel {
    public void applyLayout() {
        UniformButtons uniform = new UniformButtons();
        Component[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            // Buttons inside nested panels are not direct children, so they are skipped.
            if (children[i] instanceof JButton)
                uniform.add((JButton) children[i]);
        }
        uniform.apply();
        revalidate();
    }
}
