/*
 * Runnable that turns a mouse click into a selection on a ticket. It looks up the table and ticket
 * that OneSideBookPanel holds for the dispatcher's owner, then finds the row under the click
 * point. When the table model is a BaseRowTable, it reads that row's object and passes the value
 * of a DepthRow or DepthLevel to the ticket's select method. Clicks are dropped when there is no
 * ticket or the model is of another type.
 */
package lannovio;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.TableModel;

import feature.integratedticket.marketdepth.DepthLevel;
import feature.integratedticket.marketdepth.DepthRow;

import jclient.RowContext;

import jtable.row.BaseRowTable;

@SuppressWarnings("rawtypes")
class RowClickHandler implements Runnable {
   final MouseEvent clickEvent;
   final ClickDispatcher owner;
   
   RowClickHandler(ClickDispatcher owner, MouseEvent clickEvent) {
      this.owner = owner;
      this.clickEvent = clickEvent;
   }
   
   @Override
   public void run() {
      Point click = clickEvent.getPoint();
      // The row index is computed before the ticket and model checks, from the click point stored
      // when this task was created.
      int row = OneSideBookPanel.getTableOf(owner.owner).rowAtPoint(click);
      if (OneSideBookPanel.getTicketOf(owner.owner) == null) {
         return;
      }
      TableModel model = OneSideBookPanel.getTableOf(owner.owner).getModel();
      if (model instanceof BaseRowTable == false) {
         return;
      }
      
      RowContext ctxt = ((BaseRowTable)OneSideBookPanel.getTableOf(owner.owner).getModel()).getRow(row);
      // Row objects of other types are ignored, and the ticket keeps its current selection.
      if (ctxt instanceof DepthRow) {
         OneSideBookPanel.getTicketOf(owner.owner).select(((DepthRow) ctxt).getValue());
      } else if (ctxt instanceof DepthLevel) {
         OneSideBookPanel.getTicketOf(owner.owner).select(((DepthLevel) ctxt).getValue());
      }
   }
}
