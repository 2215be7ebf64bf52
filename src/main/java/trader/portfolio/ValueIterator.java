/*
 * Adapts the iterator over ValueMap's TreeMap values to ValueCursor, yielding rows in
 * name!currency key order.
 */
package trader.portfolio;

import jalrotor.AccountRow;

import java.util.Iterator;

class ValueIterator implements ValueCursor {
   private final Iterator iterator;
   final ValueMap owner;

   ValueIterator(ValueMap owner) {
      this.owner = owner;
      // Reads the live map, so putting a new key during the walk makes next throw
      // ConcurrentModificationException.
      this.iterator = ValueMap.valuesOf(this.owner).values().iterator();
   }

   public boolean hasNext() {
      return this.iterator.hasNext();
   }

   public AccountRow next() {
      return (AccountRow) this.iterator.next();
   }
}
