/*
 * Right-aligned column showing each row's percent from PositionRow, four decimals plus a % sign or
 * an empty string for rejected values; INSTANCE is the only copy.
 */
package jcolumn.quantity.dialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnTableModel;

public class PercentColumn extends NonEditableColumn
{
    public static final PercentColumn INSTANCE = new PercentColumn();

    private PercentColumn() {}

    public String getHeaderText()
    {
        return Language.get("Percent");
    }

    public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean selected, boolean hasFocus) {
        final JLabel label = (JLabel)comp;
        final PositionRow positionRow = (PositionRow)row;
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setText(positionRow.getPercent());
    }
}
