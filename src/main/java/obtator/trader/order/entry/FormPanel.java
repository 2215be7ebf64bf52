package obtator.trader.order.entry;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A form: each row's components stand in the columns of a grid, the last one of a row fills it.
 */
public class FormPanel extends JPanel {
    private int rows;

    public FormPanel() {
        super(new GridBagLayout());
    }

    public void addRow(Component[] components) {
        for (int i = 0; i < components.length; i++) {
            GridBagConstraints c = new GridBagConstraints();
            c.gridx = i;
            c.gridy = rows;
            c.anchor = GridBagConstraints.WEST;
            c.insets = new Insets(2, 2, 2, 2);
            c.fill = i == components.length - 1 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
            c.weightx = i == components.length - 1 ? 1 : 0;
            add(components[i], c);
        }
        rows++;
    }

    public void removeAll() {
        super.removeAll();
        rows = 0;
    }
}
