/*
 * Forwards presses, releases, moves and exits on a table to the matching static RowContext
 * handlers, passing the owning RowContext. It listens for motion too, but drag events are dropped,
 * so only plain moves reach RowContext.
 */
package jtable.basic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class TableControllerFullMouseHandler extends MouseAdapter implements MouseMotionListener {
    final RowContext owner;

    private TableControllerFullMouseHandler(final RowContext owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        RowContext.handleFullPressed(owner, mouseEvent);
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        RowContext.handleFullReleased(owner, mouseEvent);
    }

    /**
     * Empty: drags are not forwarded.
     */
    @Override
    public void mouseDragged(MouseEvent mouseEvent) {
    }

    @Override
    public void mouseMoved(MouseEvent mouseEvent) {
        RowContext.handleMoved(owner, mouseEvent);
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        RowContext.handleExited(owner, mouseEvent);
    }

    // Lets RowContext reach the private constructor.
    TableControllerFullMouseHandler(final RowContext owner, TableControllerPropertyListener marker) {
        this(owner);
    }
}
