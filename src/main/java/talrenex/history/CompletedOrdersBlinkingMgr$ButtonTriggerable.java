/*
 * Drives the blinking of one toolbar button for CompletedOrdersBlinkingMgr. Each trigger call
 * flips the inherited toggle state, counts on-phases, may start a red ripple animation around the
 * button, and queues a BlinkRunnable that paints the on or off look. The manager sets the volume
 * and resets the counters; the counters otherwise persist across triggers. Under quiet volume,
 * painting of on-phases stops after five of them, and the support action then runs.
 */
package talrenex.history;

import java.awt.Color;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import feature.search.animation.Animation;

import jclient.Triggerable;

import jtoolbar.ToolbarButton2;

import jutils.StringUtils;

import jutils.health.HealthChecks;

import trader.common.TitleButtonIcon;

import obtator.jutils.AppFlags;

class CompletedOrdersBlinkingMgr$ButtonTriggerable extends Triggerable {
   private static final int MAX_BLINK_COUNT = 5;
   private BlinkSupport m_support;
   /**
    * The original background and icon are read from the button at construction, so the off phase
    * restores whatever the button showed at registration; the blink colour and icon come from the
    * caller.
    */
   private final ToolbarButton2 m_button;
   private final Color m_bg;
   private final Color m_blinkBg;
   private final Icon m_icon;
   private final Icon m_blinkIcon;
   /**
    * Starts true so the first eligible on-phase can count a ripple. It is cleared when an
    * animation starts and returns to true only through setRippleFinished.
    */
   private boolean m_rippleFinished = true;
   /**
    * Counts on-phases since the last resetCounters, whether or not they were painted; quiet volume
    * paints only while this is below five.
    */
   private int m_blinkCounter = 0;
   private int m_rippleCounter = 0;
   /**
    * Stays NONE until the manager sets a volume; only LOUD and QUIET let an on-phase be painted or
    * rippled.
    */
   private BlinkVolume m_volume;
   final CompletedOrdersBlinkingMgr m_manager;

   @Override
   public boolean isExclusive() {
      return false;
   }

   public BlinkSupport getSupport() {
      return this.m_support;
   }

   public void setVolume(BlinkVolume volume) {
      this.m_volume = volume;
   }

   protected CompletedOrdersBlinkingMgr$ButtonTriggerable(CompletedOrdersBlinkingMgr manager, BlinkSupport support, ToolbarButton2 button, TitleButtonIcon titleIcon, Color blinkBg) {
      super();
      this.m_manager = manager;
      this.m_volume = BlinkVolume.NONE;
      this.m_support = support;
      this.m_button = button;
      this.m_bg = this.m_button.getButton().getBackground();
      this.m_blinkBg = blinkBg;
      this.m_icon = this.m_button.getButton().getIcon();
      this.m_blinkIcon = titleIcon.createIcon();
      if (Toggles.ACTIVE) {
         AppFlags.toggle = !AppFlags.toggle;
      }
   }

   @Override
   public void trigger() {
      // Deactivation does not end this call: the phase is still toggled and the step is still
      // painted.
      if (!Toggles.ACTIVE) {
         if (this.m_support != null) {
            if (CompletedOrdersBlinkingMgr.blinkTypeOf(this.m_manager).volumeFor(this.m_support) == BlinkVolume.NONE) {
               this.deactivate();
            }
         } else {
            this.deactivate();
         }
      } else {
         this.deactivate();
      }

      // The toggled phase decides both whether this is an on step and which look BlinkRunnable
      // paints.
      boolean playSound = this.toggleState();
      boolean callListeners = true;
      boolean blink = false;
      if (!Toggles.ACTIVE && playSound) {
         checkVolume: {
            // Example for QUIET from a reset: on-phases with counter 0 to 4 pass and are painted,
            // and the counter reaches 5. The sixth on-phase fails here, so it is not painted, but
            // the counter still goes to 6.
            if (this.m_volume != BlinkVolume.LOUD) {
               if (this.m_volume != BlinkVolume.QUIET || this.m_blinkCounter >= 5) {
                  callListeners = false;
                  break checkVolume;
               }
            }

            // Ripple from the second ripple on, and only while no ripple is running
            if (HealthChecks.isOk()) {
               // Ripple counting: the first eligible on-phase only brings the count to 1, and the
               // second brings it to 2 and starts an animation. While an animation runs, nothing
               // is counted.
               if (this.m_rippleFinished) {
                  ++this.m_rippleCounter;
                  if (this.m_rippleCounter > 1) {
                     blink = true;
                  }
               }
            }
         }

         ++this.m_blinkCounter;
      }

      if (!Toggles.ACTIVE) {
         if (blink) {
            // A button with no window ancestor gets no animation, and rippleFinished stays true.
            Window parentWindow = SwingUtilities.getWindowAncestor(this.m_button.getButton());
            if (parentWindow != null) {
               this.m_rippleFinished = false;
               Animation blinkAnimation = new CompletedOrdersBlinkAnimation(this, parentWindow, this.m_button.getButton(), 105, null, 15, 80);
               blinkAnimation.setColor(Color.RED);
               blinkAnimation.start();
            }
         }
      }

      // Off phases always reach here with callListeners true, so the normal look is restored even
      // after quiet painting has stopped.
      if (callListeners) {
         StringUtils.invokeLater(new BlinkRunnable(this, playSound));
      }

      // Quiet blinking runs the support action once the blink limit is reached
      CompletedOrdersBlinkingMgr$ButtonTriggerable current = this;
      if (!Toggles.ACTIVE) {
         if (current.m_volume != BlinkVolume.QUIET) {
            return;
         }

         current = this;
      }

      if (!Toggles.ACTIVE) {
         // The counter is not reset here, so once it reaches five, every later trigger, on or off,
         // runs the support action again until the manager resets the counters.
         if (current.m_blinkCounter < 5) {
            return;
         }

         current = this;
      }

      BlinkSupport support = current.m_support;
      if (!Toggles.ACTIVE) {
         if (support == null) {
            return;
         }

         support = this.m_support;
      }

      support.execute();
   }

   /**
    * After this, trigger deactivates the triggerable, and the manager's refreshButton treats it as
    * volume NONE.
    */
   public void clearSupport() {
      this.m_support = null;
   }

   /**
    * The manager calls this whenever it applies a volume, so the five-step quiet limit and the
    * ripple count start again.
    */
   public void resetCounters() {
      this.m_blinkCounter = 0;
      this.m_rippleCounter = 0;
   }

   /**
    * Returns the assigned value, as the assignment expression does; setRippleFinished(true) must
    * be called before another ripple can start.
    */
   static boolean setRippleFinished(CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable, boolean rippleFinished) {
      return triggerable.m_rippleFinished = rippleFinished;
   }

   static int setRippleCounter(CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable, int rippleCounter) {
      return triggerable.m_rippleCounter = rippleCounter;
   }

   static ToolbarButton2 getButton(CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable) {
      return triggerable.m_button;
   }

   static Icon getBlinkIcon(CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable) {
      return triggerable.m_blinkIcon;
   }

   static Color getBlinkBg(CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable) {
      return triggerable.m_blinkBg;
   }

   static Icon getIcon2(CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable) {
      return triggerable.m_icon;
   }

   static Color getBg(CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable) {
      return triggerable.m_bg;
   }
}
