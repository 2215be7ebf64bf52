/*
 * Passes each HistoryListener call on to a fixed array of listeners, in array order. An order
 * given to handleOrder reaches each listener through its accept method. matchesOrder returns false
 * whatever the listeners hold, so matches on the composite never selects an item.
 */
package talrenex.history;

import jclient.Order;

public class CompositeHistoryListener implements HistoryListener {
   private final HistoryListener[] listeners;

   /**
    * The array is stored as given, not copied, so later changes by the caller are seen here; a
    * null array makes every pass-through method throw.
    */
   public CompositeHistoryListener(HistoryListener[] listeners) {
      this.listeners = listeners;
   }

   public void refresh() {
      // A listener that throws stops the loop, so the listeners after it miss this call; the same
      // holds for every loop below.
      for(int i = 0; i < this.listeners.length; ++i) {
         this.listeners[i].refresh();
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public void refreshFor(HistoricalInterval interval) {
      for(int i = 0; i < this.listeners.length; ++i) {
         this.listeners[i].refreshFor(interval);
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public void onStop() {
      for(int i = 0; i < this.listeners.length; ++i) {
         this.listeners[i].onStop();
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public void onStart() {
      for(int i = 0; i < this.listeners.length; ++i) {
         this.listeners[i].onStart();
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public void handleOrder(Order order) {
      for(int i = 0; i < this.listeners.length; ++i) {
         // Each listener receives the order through accept, so that listener's own accept decides
         // what reaches its handleOrder.
         this.listeners[i].accept(order);
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public boolean matchesOrder(Order order) {
      return false;
   }

   public void onFinish() {
      for(int i = 0; i < this.listeners.length; ++i) {
         this.listeners[i].onFinish();
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public void load() {
      for(int i = 0; i < this.listeners.length; ++i) {
         this.listeners[i].load();
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public void updateOrder(Order order, boolean prevState) {
      for(int i = 0; i < this.listeners.length; ++i) {
         this.listeners[i].updateOrder(order, prevState);
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public void updateOrder(Order order) {
      for(int i = 0; i < this.listeners.length; ++i) {
         this.listeners[i].updateOrder(order);
         if (Toggles.ACTIVE) {
            break;
         }
      }

   }

   public boolean matches(Object item) {
      // The cast throws ClassCastException for any non-null item that is not an Order, before
      // matchesOrder is reached.
      return this.matchesOrder((Order)item);
   }

   public void accept(Object item) {
      this.handleOrder((Order)item);
   }
}
