/*
 * Filters orders for one contract: in run mode 0 it accepts working orders that are not combo legs
 * and whose contract ComboMatcher matches; other modes accept every working order.
 */
package jclient;

import jalrorio.ComboMatcher;

public class EligibilityChecker implements OrderFilter {
   public EligibilityChecker(Contract2 contract) {
      this.contract = contract;
   }

   public boolean accept(Order order) {
      if (AppContext.runMode == 0) {
         if (!order.isWorking()) {
            return false;
         }

         if (order.isComboLeg()) {
            return false;
         }

         return ComboMatcher.matches(this.contract, order.getContract());
      }

      return order.isWorking();
   }

   private final Contract2 contract;
}
