/*
 * Collects buttons through track; apply then gives each tracked button the largest preferred width
 * and the largest preferred height among them. Call apply only after all buttons are tracked and
 * their text is set, since it reads their preferred sizes at that moment.
 */
package feature.messages;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

/**
 * Gives the buttons it tracks one common size: the widest and tallest of their preferred sizes.
 */
public class ButtonLayoutHelper {
    private final List buttons = new ArrayList();

    public void track(JButton button) {
        buttons.add(button);
    }

    public void apply() {
        int width = 0;
        int height = 0;
        // Width and height are maximized separately, so buttons of 80x20 and 60x30 both become
        // 80x30.
        for (Iterator i = buttons.iterator(); i.hasNext();) {
            Dimension d = ((JButton) i.next()).getPreferredSize();
            width = Math.max(width, d.width);
            height = Math.max(height, d.height);
        }
        Dimension size = new Dimension(width, height);
        for (Iterator i = buttons.iterator(); i.hasNext();) {
            JButton button = (JButton) i.next();
            button.setPreferredSize(size);
            button.setMinimumSize(size);
            button.setMaximumSize(size);
        }
    }
}
