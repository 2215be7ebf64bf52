/*
 * Renders every non-blank cell of an AccountTable2 as a label. Icon columns show only a centred
 * icon and take the focus border, while text columns are left-aligned and emphasized in the first
 * visible column and right-aligned elsewhere. The background always comes from the account model's
 * colour for the row behind the view row. In the dark theme, a row whose colour differs from the
 * default background gets the default background as its text colour.
 */
package jalrotor.base;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import veldaren.plaf.Flags;

import trader.common.TitleButtonIcon;

public class AccountCellRenderer extends DefaultTableCellRenderer {
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        // The cast means this renderer only works on an AccountTable2; on any other JTable it
        // throws ClassCastException.
        AccountTable2 at = (AccountTable2) table;
        // The focus border is kept only on icon columns, so text cells never show it.
        hasFocus = hasFocus && at.getExpandableModel().isIconColumn(column);
        // Selection is always passed as false, so selected rows look like any other row;
        // background and foreground are set below instead.
        super.getTableCellRendererComponent(table, value, false, hasFocus, row, column);

        if (at.getExpandableModel().isIconColumn(column)) {
            setText("");
            setIcon(null);
            if(value !=null){
                // Icon-column values must be TitleButtonIcon; a null value leaves the cell without
                // an icon.
                setIcon(((TitleButtonIcon)value).getIcon());
            }
            setHorizontalAlignment(JLabel.CENTER);
        } else {
            setIcon(null);
            // The first visible column is found by mapping index 0 through the expandable model
            // and is then compared with the view column.
            final int firstVisibleColumn = at.getExpandableModel().mapColumn(0);
            if (column != firstVisibleColumn) {
                setFont(table.getFont());
            } else {                
                setFont(TableColors.emphasize(table.getFont()));
            }

            int alignment = column == firstVisibleColumn ? JLabel.LEFT : JLabel.RIGHT;
            setHorizontalAlignment(alignment);
        }        

        // The view row is converted through the expansion because colorFor indexes the account
        // model's own rows.
        int internalRow = at.getExpandableModel().getExpansion().toModelRow(row);
        Color color = at.getAccountModel().colorFor(jalrotor.base.TableColors.BACKGROUND, internalRow);
        setBackground(color);
        if("dark".equals(Flags.getThemeName())) {
            // This is a reference comparison, so only a Color object other than the
            // TableColors.BACKGROUND instance switches the text colour.
            if(color != TableColors.BACKGROUND) {
                setForeground(TableColors.BACKGROUND);
                return this;
            }
        }
        setForeground(TableColors.FOREGROUND);
        return this;
    }
}
