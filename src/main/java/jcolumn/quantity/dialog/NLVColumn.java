/*
 * Right-aligned column showing each row's NLV as PositionRow formats it, two decimals or an empty
 * string for values StringUtils.isValid rejects; INSTANCE is the only copy.
 */
package jcolumn.quantity.dialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnTableModel;

public class NLVColumn extends NonEditableColumn
{
    public static final NLVColumn INSTANCE = new NLVColumn();

    private NLVColumn() {}

    public String getHeaderText()
    {
        return Language.get("NLV");
    }

    public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean selected, boolean hasFocus) {
        final JLabel label = (JLabel)comp;
        final PositionRow positionRow = (PositionRow)row;
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setText(positionRow.getNlv());
    }
}
