package feature.configure.data_holders;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ji18n.Language;

/**
 * The page that edits a holder's toolbar items: one check box per item, ticked while the item is
 * shown, and a Defaults button that offers the holder's default items instead. Nothing changes
 * in the items until save.
 */
public class DataHolderPanel extends JComponent {
    private final IndexPanel holder;
    private final JPanel rows = new JPanel(new GridLayout(0, 1));
    private ItemList shown = new ItemList();
    private boolean[] wanted = new boolean[0];

    public DataHolderPanel(IndexPanel holder) {
        this.holder = holder;
        setLayout(new BorderLayout());
        add(new JScrollPane(rows), BorderLayout.CENTER);
        JButton defaults = new JButton(Language.get("Defaults"));
        defaults.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                show(DataHolderPanel.this.holder.getDefaultItems());
            }
        });
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(defaults, BorderLayout.WEST);
        add(buttons, BorderLayout.SOUTH);
    }

    /** Shows the stored items, each ticked as it is shown now. */
    public void load(ItemList items) {
        holder.getItems().clear();
        holder.getItems().addAll(items);
        show(holder.getItems());
    }

    /** Shows or hides each item as its box is ticked and stores the items in the given list. */
    public void save(ItemList items) {
        for (int i = 0; i < shown.size(); i++) {
            ToggleableItem item = (ToggleableItem) shown.get(i);
            if (item.isActive() != wanted[i])
                item.toggleActive();
        }
        ItemList result = new ItemList();
        result.addAll(shown);
        holder.getItems().clear();
        holder.getItems().addAll(result);
        items.clear();
        items.addAll(result);
    }

    private void show(ItemList items) {
        shown = new ItemList();
        shown.addAll(items);
        wanted = new boolean[shown.size()];
        rows.removeAll();
        for (int i = 0; i < shown.size(); i++) {
            final int index = i;
            wanted[i] = ((ToggleableItem) shown.get(i)).isActive();
            final JCheckBox box = new JCheckBox(String.valueOf(shown.get(i)), wanted[i]);
            box.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    wanted[index] = box.isSelected();
                }
            });
            rows.add(box);
        }
        rows.revalidate();
        rows.repaint();
    }
}
