/*
 * Right-aligned column showing each row's DLV as PositionRow formats it, two decimals or an empty
 * string for values StringUtils.isValid rejects; INSTANCE is the only copy.
 */
package jcolumn.quantity.dialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnTableModel;

public class DLVColumn extends NonEditableColumn
{
    public static final DLVColumn INSTANCE = new DLVColumn();

    private DLVColumn() {}

    public String getHeaderText()
    {
        return Language.get("DLV");
    }

    public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean selected, boolean hasFocus) {
        final JLabel label = (JLabel)comp;
        final PositionRow positionRow = (PositionRow)row;
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setText(positionRow.getDlv());
    }
}
