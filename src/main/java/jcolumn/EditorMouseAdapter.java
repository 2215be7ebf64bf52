/*
 * Mouse listener for an EditableUnderlyingColumn's editor. When mode is 0, a right click on an
 * editor holding text ends the column's cell edit, and a Robot then presses and releases the right
 * button again.
 */
package jcolumn;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

import trader.common.document.TextInput;

class EditorMouseAdapter extends MouseAdapter {

    final TextInput document;
    final EditableUnderlyingColumn underlyingColumn;
    EditorMouseAdapter(EditableUnderlyingColumn column, TextInput document) {
        super();
        this.underlyingColumn = column;
        this.document = document;
    }

    @Override
    public void mouseClicked(MouseEvent event) {

        boolean rightMouseButton = SwingUtilities.isRightMouseButton(event);

        // Non-right clicks stop here; the flag is then reused to mean the editor has text, so a
        // right click on an empty editor does nothing.
        if(Column.mode == 0) {
            if (!rightMouseButton)
                return;

            rightMouseButton = StringUtils.isNotEmpty(document.getText());
        }

        if(Column.mode == 0 ) {
            if (!rightMouseButton)
                return;

            underlyingColumn.m_cellEditor.stopCellEditing();
        }

        // replays the right click so it reaches the table once editing has stopped
        try {
            java.awt.Robot robot = new java.awt.Robot();
            // BUTTON3_MASK is the right button, and the Robot presses wherever the pointer is now,
            // not at the original event's point.
            robot.mousePress(InputEvent.BUTTON3_MASK);
            robot.mouseRelease(InputEvent.BUTTON3_MASK);
        } catch (Exception e) {
            // Creating a Robot throws where the platform refuses synthetic input, for example when
            // headless; the error is logged and no click is replayed.
            StringUtils.logError(e);
        }
    }
}
