/*
 * Header for AccountTable2 that shows the expandable model's tooltip for the hovered column,
 * converted to a model index, and falls back to the standard header tooltip when there is none.
 */
package jalrotor.base;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class AccountTableHeader extends JTableHeader {
    final AccountTable2 owner;

    AccountTableHeader(AccountTable2 owner, TableColumnModel cm) {
        super(cm);
        this.owner = owner;
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        String tip = null;

        // No tooltip at all when the tooltip check for this event fails.
        if (!ObfuscationFlags.isTooltipEnabled(e)) {
            return null;
        }

        final java.awt.Point p = e.getPoint();
        final int index = columnAtPoint(p);

        // columnAtPoint gives -1 outside any column.
        if (index >= 0) {
            tip = owner.getExpandableModel().getColumnToolTip(owner.convertColumnIndexToModel(index));
        }

        if (tip == null) {
            tip = super.getToolTipText(e);
        }

        return tip;
    }
}
