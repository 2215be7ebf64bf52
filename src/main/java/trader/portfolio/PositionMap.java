package trader.portfolio;

import jalrotor.AccountSummary;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Map of currency positions
 */
public class PositionMap {
   // map of (String)currency -> AccountSummary
   private final ConcurrentHashMap positionsByKey = new ConcurrentHashMap();

   /**
    * Return loaded position or null
    */
   public AccountSummary getPosition(String contractName) {
      return (AccountSummary)this.positionsByKey.get(contractName);
   }

   /**
    * Returns true if no position is loaded
    */
   public boolean isEmpty() {
      return this.positionsByKey.isEmpty();
   }

   /**
    * Adds position to loaded list
    */
   public void add(AccountSummary accountSummary) {
      this.positionsByKey.put(accountSummary.getCurrency(), accountSummary);
   }

   /**
    * Remove position from loaded list
    */
   public void remove(String contractName) {
      this.positionsByKey.remove(contractName);
   }

   /**
    * Clear list of all loaded positions
    */
   public void clear() {
      this.positionsByKey.clear();
   }

   /**
    * Returns new iterator over loaded positions
    */
   public Iterator iterator2() {
      return this.positionsByKey.values().iterator();
   }
}
