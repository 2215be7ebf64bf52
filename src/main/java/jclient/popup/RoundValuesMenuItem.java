/*
 * Check box menu item for the session setting that rounds values to whole numbers.
 * updateVisibility shows the item only when isApplicable accepts the column, checked to match the
 * config's isRoundValues, and hides it otherwise. Clicks go to a SettingToggleListener built on
 * this item. sessionOf lets package classes reach the session.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.CostBasisColumn;
import jcolumn.PAndLColumn;
import jcolumn.RealizedPAndLColumn;
import jcolumn.UnrPnLColumn;
import jcolumn.portfolio.PositionValueColumn;

import ji18n.Language;

public class RoundValuesMenuItem extends JCheckBoxMenuItem {
   private AppContext getSession() {
      return AppContext.getInstance();
   }

   public RoundValuesMenuItem() {
      super(Language.get("Round_values_to_nearest_whole_number"));
      this.addActionListener(new SettingToggleListener(this));
   }

   public void updateVisibility(Column column) {
      int flow = BaseTablePopup.guard;
      RoundValuesMenuItem item = this;
      if (flow == 0) {
         if (item.isApplicable(column)) {
            this.setVisible(true);
            // The check mark is read from the config on each showing, so changes made elsewhere
            // show up.
            this.setSelected(this.getSession().getConfig().isRoundValues());
            if (flow == 0) {
               return;
            }
         }

         item = this;
      }

      // Columns that isApplicable rejects, including null, end here.
      item.setVisible(false);
   }

   // Only some P&L, position value and cost basis columns support rounding.
   private boolean isApplicable(Column column) {
      int flow = BaseTablePopup.guard;
      // Each of the three P&L types counts only with its own id: PAndLColumn with 15,
      // RealizedPAndLColumn with 64, UnrPnLColumn with 19. A matching type with another id falls
      // through to the next test, so a PAndLColumn with id 15 returns true at once.
      boolean applicable = column instanceof PAndLColumn;
      if (flow == 0) {
         if (applicable) {
            applicable = column.getId() == 15;
            if (flow != 0) {
               return applicable;
            }

            if (applicable) {
               return true;
            }
         }

         applicable = column instanceof RealizedPAndLColumn;
      }

      if (flow == 0) {
         if (applicable) {
            applicable = column.getId() == 64;
            if (flow != 0) {
               return applicable;
            }

            if (applicable) {
               return true;
            }
         }

         applicable = column instanceof UnrPnLColumn;
      }

      if (flow == 0) {
         if (applicable) {
            applicable = column.getId() == 19;
            if (flow != 0) {
               return applicable;
            }

            if (applicable) {
               return true;
            }
         }

         // PositionValueColumn and CostBasisColumn pass on type alone, with no id check.
         applicable = column instanceof PositionValueColumn;
      }

      if (flow != 0) {
         return applicable;
      } else {
         if (!applicable) {
            applicable = column instanceof CostBasisColumn;
            if (flow != 0) {
               return applicable;
            }

            if (!applicable) {
               // A null column fails every instanceof test and so reaches false without getId
               // being called.
               return false;
            }
         }

         return true;
      }
   }

   static AppContext sessionOf(RoundValuesMenuItem item) {
      return item.getSession();
   }
}
