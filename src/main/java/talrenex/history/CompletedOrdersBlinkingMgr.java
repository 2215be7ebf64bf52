/*
 * Keeps one ButtonTriggerable per toolbar button in a concurrent map and keeps each one's
 * activation and volume in line with the completed-orders blink type from client settings.
 * registerButton replaces any earlier entry for the button. refreshButton or refreshAll then
 * activates the triggerable and registers it with the client's trigger manager when the blink type
 * gives a volume other than NONE for its support, and deactivates it otherwise. Every public
 * method except refreshButton does nothing while the history feature is disabled.
 */
package talrenex.history;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.AppContext;

import belvalio.CompletedOrderBlinkType;

import jtoolbar.ToolbarButton2;

import jutils.Colors;

import trader.common.IconRegistry;

public class CompletedOrdersBlinkingMgr {
   private static final boolean ENABLED = true;
   /**
    * Maps ToolbarButton2 keys to ButtonTriggerable values; ConcurrentHashMap rejects null keys,
    * which the null checks on button keep out.
    */
   private final Map triggerables = new ConcurrentHashMap();

   private AppContext getClient() {
      return AppContext.getInstance();
   }

   private boolean isFeatureEnabled() {
      return this.getClient().getHistorySettings().isEnabled();
   }

   private CompletedOrderBlinkType getBlinkType() {
      return this.getClient().getClientSettings().getCompletedOrders().getBlinkType();
   }

   public void refreshAll() {
      if (!Toggles.ACTIVE) {
         if (!this.isFeatureEnabled()) {
            return;
         }
      }

      // The concurrent map's iterator does not throw if buttons are registered or removed during
      // the loop.
      Iterator iterator = this.triggerables.keySet().iterator();

      do {
         if (!iterator.hasNext()) {
            return;
         }

         ToolbarButton2 button = (ToolbarButton2)iterator.next();
         this.refreshButton(button);
      } while (!Toggles.ACTIVE);

   }

   public void refreshButton(ToolbarButton2 button) {
      Object triggerable;
      done: {
         found: {
            if (!Toggles.ACTIVE) {
               // A null button, or a button with no entry, ends the refresh with nothing changed.
               if (button != null) {
                  triggerable = this.triggerables.get(button);
                  break found;
               }

               if (Toggles.ACTIVE) {
                  break done;
               }
            }

            triggerable = button;
            if (Toggles.ACTIVE) {
               break done;
            }

            if (triggerable == null) {
               return;
            }
         }

         CompletedOrdersBlinkingMgr$ButtonTriggerable buttonTriggerable = (CompletedOrdersBlinkingMgr$ButtonTriggerable)triggerable;
         if (!Toggles.ACTIVE) {
            if (buttonTriggerable == null) {
               return;
            }
         }

         if (!Toggles.ACTIVE) {
            BlinkSupport support = buttonTriggerable.getSupport();
            BlinkVolume blinkVolume;
            // A triggerable whose support was cleared by unregisterButton counts as volume NONE.
            if (support == null) {
               blinkVolume = BlinkVolume.NONE;
            } else {
               blinkVolume = this.getBlinkType().volumeFor(support);
            }

            // Already active: NONE deactivates it, and any other volume replaces the old one and
            // restarts the counters without registering again. For example, switching an active
            // button from loud to quiet sets QUIET and resets the count, so it gets its full five
            // painted steps.
            if (buttonTriggerable.isActive()) {
               if (!Toggles.ACTIVE) {
                  if (blinkVolume == BlinkVolume.NONE) {
                     buttonTriggerable.deactivate();
                     if (!Toggles.ACTIVE) {
                        return;
                     }
                  }

                  buttonTriggerable.setVolume(blinkVolume);
               }

               buttonTriggerable.resetCounters();
               if (!Toggles.ACTIVE) {
                  return;
               }
            }

            // Inactive with a real volume: the volume and counters are set before activation and
            // registration, so the first trigger already sees them.
            if (!Toggles.ACTIVE) {
               if (blinkVolume == BlinkVolume.NONE) {
                  return;
               }

               buttonTriggerable.setVolume(blinkVolume);
               buttonTriggerable.resetCounters();
               buttonTriggerable.activate();
               this.getClient().getTriggerManager().register(buttonTriggerable);
            }
         }
      }

   }

   /**
    * Null arguments are ignored. An existing entry for the button is unregistered first, so the
    * old triggerable is deactivated and loses its support before it is replaced. The new one is
    * not activated here; a refresh does that.
    */
   public void registerButton(ToolbarButton2 button, BlinkSupport support) {
      if (this.isFeatureEnabled() && button != null && support != null) {
         this.unregisterButton(button);
         CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable = new CompletedOrdersBlinkingMgr$ButtonTriggerable(this, support, button, IconRegistry.TITLE_BUTTON, Colors.PINK_SALMON);
         this.triggerables.put(button, triggerable);
      }

   }

   public void unregisterButton(ToolbarButton2 button) {
      if (!Toggles.ACTIVE) {
         if (this.isFeatureEnabled()) {
            done: {
               Object triggerable;
               found: {
                  if (!Toggles.ACTIVE) {
                     if (button != null) {
                        triggerable = this.triggerables.remove(button);
                        break found;
                     }

                     if (Toggles.ACTIVE) {
                        break done;
                     }
                  }

                  triggerable = button;
                  if (Toggles.ACTIVE) {
                     break done;
                  }

                  if (triggerable == null) {
                     return;
                  }
               }

               CompletedOrdersBlinkingMgr$ButtonTriggerable buttonTriggerable = (CompletedOrdersBlinkingMgr$ButtonTriggerable)triggerable;
               if (!Toggles.ACTIVE) {
                  if (buttonTriggerable == null) {
                     return;
                  }

                  // Clearing the support as well as deactivating means that any later trigger call
                  // on the old object deactivates it again.
                  buttonTriggerable.deactivate();
               }

               buttonTriggerable.clearSupport();
            }
         }
      }

   }

   /**
    * Lets ButtonTriggerable read the current blink type on every trigger.
    */
   static CompletedOrderBlinkType blinkTypeOf(CompletedOrdersBlinkingMgr mgr) {
      return mgr.getBlinkType();
   }
}
