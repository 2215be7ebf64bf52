/*
 * Routes left-button mouse events on the table header to Swing components embedded in header
 * columns. On a press over an editable column that accepts it, dispatchToEditor picks the deepest
 * component under the point and stores it on the header UI, and forwardEvent re-posts converted
 * events to that stored component until the release clears it. With no stored component, drags and
 * releases go to the column's renderer instead. Events from other buttons return early, so the
 * base handler never sees them either.
 */
package norveza;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

import norveza.columns.ClickTraderEditableColumn;
import norveza.columns.renders.ClickTraderColumnRenderer;

import jtable.basic.IColumn;

import veldaren.plaf.HeaderMouseHandler;

/**
     * Event dispatcher: intercepts table header events and forwards them to 
     * on-header column components.
     */
    class ClickTraderHeaderMouseHandler extends HeaderMouseHandler {

        final ClickTraderTable.ClickTraderEditableHeaderUI ui;
        
        ClickTraderHeaderMouseHandler(ClickTraderTable.ClickTraderEditableHeaderUI ui) {
            super(ui);
            this.ui = ui;
        }
        
        // Finds the deepest header component under the event point and remembers it as the forwarding target:
        private void dispatchToEditor(final MouseEvent e) {
            ClickTraderTable t = ui.getTable();
            Component c = t.model().getHeaderEditor().getComponent();
            Point p = e.getPoint();
            // The point starts in header coordinates and must be made relative to the editor
            // component, because getDeepestComponentAt reads x and y in that component's space.
            p = SwingUtilities.convertPoint(t.getTableHeader(), p, c);
            c = SwingUtilities.getDeepestComponentAt(c, p.x, p.y);
            ClickTraderTable.ClickTraderEditableHeaderUI.setEditorComponent(ui, c);
        }
        
        // Reposts mouse event to on-header component:
        private boolean forwardEvent(final MouseEvent e) {
            Component c = ClickTraderTable.ClickTraderEditableHeaderUI.getEditorComponent(ui);
            // Returns false when no press captured a component; the callers in this class ignore
            // the result.
            if(c == null) return false;
            ClickTraderTable t = ui.getTable();
            // convertMouseEvent builds a copy whose point is relative to c, so the embedded
            // component sees the event in its own coordinates.
            c.dispatchEvent(SwingUtilities.convertMouseEvent(t.getTableHeader(), e, c));
            return true;
        }

        // Forward presses to custom column components while no column is being resized;
        // during a resize, stop any header editing in progress:
        @Override
        public void mousePressed(MouseEvent e) {
            if(!SwingUtilities.isLeftMouseButton(e)) {
                return;
            }
            super.mousePressed(e);
            ClickTraderTable t = ui.getTable();
            // A null resizing column means the press did not start a column resize, so it can go
            // to the column's component.
            if(t.getTableHeader().getResizingColumn() == null) {
                ClickTraderEditableColumn col = columnAt(e.getPoint());
                if(col != null && col.acceptsPress(t, e)) {
                    dispatchToEditor(e);
                    forwardEvent(e);
                    // Marks the event consumed so later listeners that check isConsumed can skip
                    // it.
                    e.consume();
                }
                return;
            }
            // A resize has started, so any header edit in progress is stopped and the stored
            // component cleared, keeping later drags from reaching it.
            HeaderEditor editor = t.model().getHeaderEditor();
            if(editor.getEditingColumn() < 0) {
                return;
            }
            editor.stopEditing();
            ClickTraderTable.ClickTraderEditableHeaderUI.setEditorComponent(ui, null);
        }
        
        // Forward mouse events ONLY to custom components:
        @Override
        public void mouseReleased(MouseEvent e) {
            if(!SwingUtilities.isLeftMouseButton(e)) {
                return;
            }
            super.mouseReleased(e);
            Component c = ClickTraderTable.ClickTraderEditableHeaderUI.getEditorComponent(ui);
            if(c != null) {
                // Forward release event:
                forwardEvent(e);
                // Clearing here ends the capture, so the next drag falls back to the column's
                // renderer.
                ClickTraderTable.ClickTraderEditableHeaderUI.setEditorComponent(ui, null);
                return;
            } else {
                ClickTraderEditableColumn col = columnAt(e.getPoint());
                if(col == null) {
                    return;
                }
                c = col.getComponent();
                if(c != null) {
                    ((ClickTraderColumnRenderer) col.getComponent()).released(e);
                }
            }
        }
        
        // Forward drags to the remembered component, otherwise to the column's own component:
        @Override
        public void mouseDragged(MouseEvent e) {
            if(!SwingUtilities.isLeftMouseButton(e)) {
                return;
            }
            Component c = ClickTraderTable.ClickTraderEditableHeaderUI.getEditorComponent(ui);
            if(c != null) {
                forwardEvent(e);
            } else {
                ClickTraderEditableColumn col = columnAt(e.getPoint());
                if(col != null) {
                    c = col.getComponent();
                    if(c != null) {
                        ((ClickTraderColumnRenderer) col.getComponent()).dragged(e);
                    }
                }
            }
            // The base drag handling runs after forwarding, so column resizing and moving still
            // work.
            super.mouseDragged(e);
        }
        
        private ClickTraderEditableColumn columnAt(Point p) {
            TableColumnModel tcm =
            ui.getTable().getTableHeader().getColumnModel();
            // Yields -1 when x lies outside every column; the resulting index is used as it is on
            // the header editor's columns.
            int column = tcm.getColumnIndexAtX(p.x);
            if(column != -1) {
            IColumn col = ui.getTable().model().getHeaderEditor().getColumns().getColumn(column);
            // Non-editable columns give null, which makes every caller skip forwarding.
            if(!(col instanceof ClickTraderEditableColumn)) {
            return null;
            }
            return (ClickTraderEditableColumn)col;
            }
            return null;
            }
        }
