package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/** A panel of a portfolio page holding a table under a check box, which shows or hides the table. */
public class TablePanel extends JPanel {
    private final JCheckBox checkBox;
    private final Component table;

    public TablePanel(String title, Component table) {
        super(new BorderLayout());
        this.table = table;
        checkBox = new JCheckBox(title, true);
        checkBox.addActionListener(new ToggleActionListener(this));
        add(checkBox, BorderLayout.NORTH);
        add(table, BorderLayout.CENTER);
    }

    static JCheckBox checkBoxOf(TablePanel panel) {
        return panel.checkBox;
    }

    static void applyToggle(TablePanel panel, boolean shown) {
        panel.table.setVisible(shown);
        panel.revalidate();
    }
}
