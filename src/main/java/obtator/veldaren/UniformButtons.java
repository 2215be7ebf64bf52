package obtator.veldaren;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/** Buttons that are given one size: that of the largest of them. */
public class UniformButtons {
    private final List buttons = new ArrayList();

    public void add(JButton button) {
        buttons.add(button);
    }

    /** Gives every button the largest preferred width and height among them. */
    public void apply() {
        int width = 0;
        int height = 0;
        for (int i = 0; i < buttons.size(); i++) {
            Dimension d = ((JButton) buttons.get(i)).getPreferredSize();
            width = Math.max(width, d.width);
            height = Math.max(height, d.height);
        }
        Dimension size = new Dimension(width, height);
        for (int i = 0; i < buttons.size(); i++) {
            JButton b = (JButton) buttons.get(i);
            b.setPreferredSize(size);
            b.setMinimumSize(size);
            b.setMaximumSize(size);
        }
    }
}
