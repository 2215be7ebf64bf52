/*
 * Renders each PositionRow's account name, left aligned, as the first column of the account info
 * table; the private constructor leaves INSTANCE as the only copy.
 */
package jcolumn.quantity.dialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnTableModel;

public class AccountColumn extends NonEditableColumn
{
    public static final AccountColumn INSTANCE = new AccountColumn();

    private AccountColumn() {}

    public String getHeaderText()
    {
        return Language.get("Account");
    }

    public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean selected, boolean hasFocus) {
        // Both casts expect a JLabel renderer and a PositionRow row, so the total row shows its
        // localized "Total" label here.
        final JLabel label = (JLabel)comp;
        final PositionRow positionRow = (PositionRow)row;
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setText(positionRow.getAccount());
    }
}
