/*
 * Right-aligned column showing each row's position text from PositionRow, empty for the
 * no-position marker and otherwise the plain double form such as 5.0; INSTANCE is the only copy.
 */
package jcolumn.quantity.dialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnTableModel;

public class PositionColumn extends NonEditableColumn
{
    public static final PositionColumn INSTANCE = new PositionColumn();

    private PositionColumn() {}

    public String getHeaderText()
    {
        return Language.get("Position");
    }

    public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean selected, boolean hasFocus) {
        final JLabel label = (JLabel)comp;
        final PositionRow positionRow = (PositionRow)row;
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setText(positionRow.getPosition());
    }
}
