/*
 * Check box menu item that mirrors and toggles the UI setting for order status tips.
 * updateVisibility records the column the popup was opened on. It shows the item only for the
 * column with id 3300, checked to match the setting, and hides it otherwise. The static accessors
 * give package classes the stored column and a way to read or write the setting.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.AppContext;

import jcolumn.Column;

import ji18n.Language;

public class OrderStatusTooltipMenuItem extends JCheckBoxMenuItem {
   /**
    * Last column passed to updateVisibility; may be null.
    */
   private Column column;

   private boolean isTooltipEnabled() {
      return AppContext.getInstance().getConfig().getUiSettings().getShowOrderStatusTip();
   }

   /**
    * Writes to the session's config, so the choice outlives this item.
    */
   private void setTooltipEnabled(boolean enabled) {
      AppContext.getInstance().getConfig().getUiSettings().setShowOrderStatusTip(enabled);
   }

   public OrderStatusTooltipMenuItem() {
      super(Language.get("ShowOrderStatusTooltip"));
      this.addActionListener(new OrderStatusTooltipListener(this));
   }

   // Shown only for the order status column.
   public void updateVisibility(Column column) {
      int flow = BaseTablePopup.guard;
      // Stored before any check, so a null or non-matching column is remembered too.
      this.column = column;
      OrderStatusTooltipMenuItem item = this;
      if (flow == 0) {
         if (item.column != null) {
            item = this;
            if (flow == 0) {
               if (item.column.getId() == 3300) {
                  this.setVisible(true);
                  // The check mark is read from the setting each time, so changes made elsewhere
                  // show up.
                  this.setSelected(this.isTooltipEnabled());
                  if (flow == 0) {
                     return;
                  }
               }

               item = this;
            }
         } else {
            item = this;
         }
      }

      // A null column or any other id ends here, hiding the item.
      item.setVisible(false);
   }

   static Column columnOf(OrderStatusTooltipMenuItem item) {
      return item.column;
   }

   static boolean tooltipEnabledOf(OrderStatusTooltipMenuItem item) {
      return item.isTooltipEnabled();
   }

   static void applyTooltipEnabled(OrderStatusTooltipMenuItem item, boolean enabled) {
      item.setTooltipEnabled(enabled);
   }
}
