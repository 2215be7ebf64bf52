/*
 * Holds an owner and an update. When an index arrives, it publishes a copy of the stored dates and
 * type carrying that index; an index of -1 is ignored.
 */
package solleza.update;

import com.ib.support.indicator.IndexListener;

class IndicatorPeriodListener implements IndexListener {
   final UpdateReceiver owner;
   final GraphUpdate info;

   IndicatorPeriodListener(UpdateReceiver owner, GraphUpdate info) {
      this.owner = owner;
      this.info = info;
   }

   public void onIndex(int index) {
      if (index != -1) {
         GraphUpdate update = new GraphUpdate(this.info.getDate(), this.info.getEndDate(), this.info.getType(), index);
         this.owner.publish(update);
      }

   }
}
