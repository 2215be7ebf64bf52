/*
 * Hotkey action that adds the first selected order to a what-if portfolio named by the current
 * Date's toString text. When no order is selected, it adds the first selected contract instead,
 * and with neither it does nothing. Its localized name is that of NEW_WHAT_IF_PORTFOLIO.
 */
package jclient.popup;

import java.awt.Component;
import java.util.Date;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

import pelbetec.HotkeyAction;
import pelbetec.InsufficientDataException;

import trader.common.tag.TagConstants;

class WhatIfMenu$1 extends HotkeyAction {
   final WhatIfMenu indexPanel;

   WhatIfMenu$1(WhatIfMenu indexPanel, String tag, boolean persistent) {
      super(tag, persistent);
      this.indexPanel = indexPanel;
   }

   // Adds the selected order, or else the selected contract, to a portfolio named after the current date.
   @Override
   public void execute(AppContext session, Component source) throws InsufficientDataException {
      int flow = BaseTablePopup.guard;
      Order order = this.getFirstSelectionItem(source);
      selection:
      {
         // With guard nonzero the order is never added and only the contract path runs.
         if (flow == 0) {
            if (order == null) {
               break selection;
            }

            // Date.toString has second resolution, so two runs within one second produce the same
            // name.
            WhatIfMenu.addToPortfolio((new Date()).toString(), order);
         }

         if (flow == 0) {
            // A found order ends the call, so the contract is not added as well.
            return;
         }
      }

      Contract2 contract = this.getFirstSelectionRecord(source);
      if (contract != null) {
         WhatIfMenu.addToPortfolio((new Date()).toString(), contract);
      }

   }

   @Override
   public String getLocalizedName() {
      return TagConstants.NEW_WHAT_IF_PORTFOLIO.displayName();
   }
}
