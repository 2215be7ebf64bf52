/*
 * Builds a row with a New and a Delete button working on one condition table. New drops a popup
 * menu with one item per condition type given; choosing one creates a fresh condition of that type
 * and adds it to the table's shared ConditionState, whose change handlers, the table among them,
 * then refresh. Delete removes the selected condition from the same state.
 */
package trader.alert.detail;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import trader.alert.data.Condition;
import trader.alert.table.condition.ConditionState;
import trader.alert.table.condition.ConditionTable;
import trader.common.tag.TagConstants;

/**
 * The condition editor of an alert: a menu of the kinds of condition, each adding a new condition
 * of its kind, and a button that deletes the condition selected in the table.
 */
public class MenuEntry extends JPanel {
    private static final long serialVersionUID = 1L;

    private final ConditionTable table;
    private final JButton newButton = new JButton(TagConstants.NEW.text());
    private final JButton deleteButton = new JButton(TagConstants.DELETE.text());
    private final JPopupMenu menu = new JPopupMenu();

    public MenuEntry(ConditionTable table, Condition.Type[] types) {
        super(new FlowLayout(FlowLayout.LEADING));
        this.table = table;
        for (int i = 0; i < types.length; i++) {
            // Held in a final local so each item's listener creates the type of its own entry.
            final Condition.Type type = types[i];
            JMenuItem item = new JMenuItem(type.getName());
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    getModel().add(type.create());
                }
            });
            menu.add(item);
        }
        newButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the menu just under the button, flush with its left edge.
                menu.show(newButton, 0, newButton.getHeight());
            }
        });
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Condition selected = MenuEntry.this.table.getSelectedCondition();
                // The table gives null when no row is selected, so Delete then does nothing.
                if (selected != null) {
                    getModel().remove(selected);
                }
            }
        });
        add(newButton);
        add(deleteButton);
    }

    /** The conditions the editor works on, shared with the table. */
    public ConditionState getModel() {
        return table.getState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling the panel alone leaves its buttons working, so both are switched too; the
        // popup's items are not, but the menu opens only through New.
        super.setEnabled(enabled);
        newButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
    }
}
