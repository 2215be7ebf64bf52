/*
 * Mouse-motion listener that, while the owner's drag handler reports a drag in progress, passes
 * each dragged point and the owner document to that handler.
 */
package veldaren;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/* package */class DragMouseAdapter extends MouseMotionAdapter {
    final AmountTextDocument owner;

    DragMouseAdapter(AmountTextDocument owner) {
        this.owner = owner;
    }

    @Override
    public void mouseDragged(MouseEvent evt) {
        if (!AmountTextDocument.getDragHandler(this.owner).isDragging()) return;
        AmountTextDocument.getDragHandler(this.owner).dragTo(this.owner, evt.getPoint());
    }
}
