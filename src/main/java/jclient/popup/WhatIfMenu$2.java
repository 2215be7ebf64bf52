/*
 * Hotkey action bound to one portfolio name fixed at construction. It adds the first selected
 * order to that portfolio, or, when no order is selected, the first selected contract, and does
 * nothing with neither. Its localized name comes from ADD_TO_WHAT_IF_PORTFOLIO alone, without the
 * portfolio name.
 */
package jclient.popup;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

import pelbetec.HotkeyAction;
import pelbetec.InsufficientDataException;

import trader.common.tag.TagConstants;

class WhatIfMenu$2 extends HotkeyAction {
   /**
    * Target portfolio; set once and used by every run.
    */
   final String portfolioName;

   WhatIfMenu$2(String tag, boolean persistent, String portfolioName) {
      super(tag, persistent);
      this.portfolioName = portfolioName;
   }

   // Adds the selected order, or else the selected contract, to the named portfolio.
   @Override
   public void execute(AppContext session, Component source) throws InsufficientDataException {
      int flow = BaseTablePopup.guard;
      Order order = this.getFirstSelectionItem(source);
      selection:
      {
         // With guard nonzero the order is skipped and only the contract path runs.
         if (flow == 0) {
            if (order == null) {
               break selection;
            }

            WhatIfMenu.addToPortfolio(this.portfolioName, order);
         }

         if (flow == 0) {
            return;
         }
      }

      // Reached only when no order was selected, or with guard nonzero.
      Contract2 contract = this.getFirstSelectionRecord(source);
      if (contract != null) {
         WhatIfMenu.addToPortfolio(this.portfolioName, contract);
      }

   }

   @Override
   public String getLocalizedName() {
      return TagConstants.ADD_TO_WHAT_IF_PORTFOLIO.displayName();
   }
}
