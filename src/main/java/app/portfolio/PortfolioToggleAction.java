/*
 * Swing action that copies the selected state of the SelectableItem firing the event into the
 * portfolio settings; an event source of another type throws ClassCastException.
 */
package app.portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.AppContext;

import jutils.SelectableItem;

class PortfolioToggleAction extends AbstractAction {
   final PortfolioFrame panel;

   PortfolioToggleAction(PortfolioFrame p, String label) {
      super(label);
      this.panel = p;
   }

   public void actionPerformed(ActionEvent e) {
      SelectableItem t = (SelectableItem)e.getSource();
      AppContext.getInstance().getSettings().getPortfolioSettings().setSelected(t.isSelected());
   }
}
