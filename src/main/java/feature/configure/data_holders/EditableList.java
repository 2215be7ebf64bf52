/*
 * Puts a caller's model in a single-selection JList with three buttons that pass each change to an
 * Editor; this class never changes the model itself. A selection listener enables Edit and Remove
 * only while an index is selected. The button handlers read the selection again before calling the
 * editor. The getters hand out the list and buttons so the caller can lay them out.
 */
package feature.configure.data_holders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ji18n.Language;

/**
 * A list with Add, Edit and Remove buttons; the editor does the change in the list's model. Edit
 * and Remove work on the selected entry and are enabled only while one is selected.
 */
public class EditableList {

    /**
     * Makes the changes that the buttons ask for.
     */
    public interface Editor {
        /**
         * Gets no index; the editor alone decides how the model grows.
         */
        void addItem();

        /**
         * Always gets the selected index, which is 0 or more.
         */
        void editItem(int index);

        /**
         * Always gets the selected index, which is 0 or more.
         */
        void removeItem(int index);
    }

    private final JList list;
    private final JButton addButton = new JButton(Language.getText("Add"));
    private final JButton editButton = new JButton(Language.getText("Edit"));
    private final JButton removeButton = new JButton(Language.getText("Remove"));

    public EditableList(ListModel model, final Editor editor) {
        list = new JList(model);
        // With single selection, getSelectedIndex names the only entry Edit and Remove act on.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                updateButtons();
            }
        });
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editor.addItem();
            }
        });
        editButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The selection is read at click time, so the editor never gets -1.
                if (list.getSelectedIndex() >= 0) editor.editItem(list.getSelectedIndex());
            }
        });
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (list.getSelectedIndex() >= 0) editor.removeItem(list.getSelectedIndex());
            }
        });
        // Nothing is selected in a new JList, so Edit and Remove start disabled.
        updateButtons();
    }

    private void updateButtons() {
        boolean selected = list.getSelectedIndex() >= 0;
        editButton.setEnabled(selected);
        removeButton.setEnabled(selected);
    }

    public JList getList() {
        return list;
    }

    public JButton getAddButton() {
        return addButton;
    }

    public JButton getEditButton() {
        return editButton;
    }

    public JButton getRemoveButton() {
        return removeButton;
    }
}
