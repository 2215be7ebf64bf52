/*
 * Hides the column chosen in the popup menu. Summary columns are removed from the layout, while
 * other columns are only made invisible. The layout is applied in both cases.
 */
package jalrotor;

import jalrotor.summary.SummaryColumn;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveColumnListener implements ActionListener {
    final ColumnPopupMenu owner;

    RemoveColumnListener(ColumnPopupMenu popup)
    {
        owner = popup;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (ColumnPopupMenu.getSelectedColumn(owner) instanceof SummaryColumn)
        {
            ColumnPopupMenu.getLayout(owner).remove(ColumnPopupMenu.getSelectedColumn(owner));
        } else
        {
            ColumnPopupMenu.getLayout(owner).setColumnVisible(ColumnPopupMenu.getSelectedColumn(owner), false);
        }
        // Runs after either branch, so both removal and hiding go through apply.
        ColumnPopupMenu.getLayout(owner).apply();
    }
}
