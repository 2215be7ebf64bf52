/*
 * Forward-only cursor over AccountRow values, as handed out by ValueMap.iterator.
 */
package trader.portfolio;

import jalrotor.AccountRow;

public interface ValueCursor {
   boolean hasNext();

   AccountRow next();
}
