/*
 * Paints one blink step on the Swing button held by a ButtonTriggerable, reading the icons and
 * colours through that class's static accessors; ButtonTriggerable.trigger queues one per step
 * through StringUtils.invokeLater.
 */
package talrenex.history;

import veldaren.ToolBarButton;

class BlinkRunnable implements Runnable {
   final CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable;
   final boolean blinkOn;

   BlinkRunnable(CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable, boolean blinkOn) {
      this.triggerable = triggerable;
      this.blinkOn = blinkOn;
   }

   public void run() {
      ToolBarButton button = CompletedOrdersBlinkingMgr$ButtonTriggerable.getButton(this.triggerable).getButton();
      if (!Toggles.ACTIVE) {
         // Blink-on shows the highlight icon on a filled background and returns. Blink-off falls
         // through, restores the icon and background captured when the triggerable was built, and
         // then unfills the content area.
         if (this.blinkOn) {
            button.setIcon(CompletedOrdersBlinkingMgr$ButtonTriggerable.getBlinkIcon(this.triggerable));
            button.setBackground(CompletedOrdersBlinkingMgr$ButtonTriggerable.getBlinkBg(this.triggerable));
            button.setContentAreaFilled(true);
            if (!Toggles.ACTIVE) {
               return;
            }
         }

         button.setIcon(CompletedOrdersBlinkingMgr$ButtonTriggerable.getIcon2(this.triggerable));
         button.setBackground(CompletedOrdersBlinkingMgr$ButtonTriggerable.getBg(this.triggerable));
      }

      button.setContentAreaFilled(false);
   }
}
