/*
 * Lets the user choose which columns a trades table shows. The constructor lists the columns shown
 * now, then each extended column not already among them, with one check box per id; ids and boxes
 * share the same index. OK runs apply, which passes the ticked ids in list order to the column
 * manager's setColumnLayout, and then closes the dialog; Cancel only closes it.
 */
package talrenex;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.ClientMenuOwner;

import ji18n.Language;

import trader.common.tag.Tag;

/**
 * Chooses the columns of a trades table: a box for each column (ticked while shown); OK shows the
 * ticked ones, in the order listed, Cancel changes nothing.
 */
public class ColumnCustomizeDialog extends JDialog {
    private final ExecTableColumnMgr columns;
    private final int[] ids;
    private final JCheckBox[] boxes;

    public ColumnCustomizeDialog(AppContext context, ClientMenuOwner owner, Tag title, ExecTableColumnMgr columns) {
        // The dialog is modal, so it blocks input to its owner while it is shown.
        super(owner, title.getText(), true);
        this.columns = columns;
        int[] shown = columns.getColumns().getDisplayColumns();
        java.util.List all = new java.util.ArrayList();
        for (int i = 0; i < shown.length; i++)
            all.add(Integer.valueOf(shown[i]));
        // Extended columns that are already shown are skipped, so each id is listed once; shown
        // {3,7} and extended {1,3,5} give ids {3,7,1,5}.
        for (int i = 0; i < ExecTableColumnCollection.EXTENDED_COLUMNS.length; i++)
            if (!all.contains(Integer.valueOf(ExecTableColumnCollection.EXTENDED_COLUMNS[i])))
                all.add(Integer.valueOf(ExecTableColumnCollection.EXTENDED_COLUMNS[i]));
        ids = new int[all.size()];
        boxes = new JCheckBox[all.size()];
        JPanel list = new JPanel(new GridLayout(0, 1));
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Integer) all.get(i)).intValue();
            // Shown columns come first in the list, so an index below shown.length is a column
            // shown now, and its box starts ticked.
            boxes[i] = new JCheckBox(columns.getColumns().getColumnName(ids[i]), i < shown.length);
            list.add(boxes[i]);
        }
        JButton ok = new JButton(Language.get("OK"));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                apply();
                dispose();
            }
        });
        JButton cancel = new JButton(Language.get("Cancel"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(list, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    /** The ticked columns are the ones shown; with none ticked nothing changes. */
    void apply() {
        // The ticked boxes are counted first so the layout array is exactly as long as the choice.
        int n = 0;
        for (int i = 0; i < boxes.length; i++)
            if (boxes[i].isSelected())
                n++;
        // With nothing ticked, the table keeps its current columns instead of showing none.
        if (n == 0)
            return;
        int[] layout = new int[n];
        n = 0;
        // Ids keep their list order: with ids {3,7,1,5} and 7 and 5 unticked, the layout is {3,1}.
        for (int i = 0; i < boxes.length; i++)
            if (boxes[i].isSelected())
                layout[n++] = ids[i];
        columns.setColumnLayout(layout);
    }
}
