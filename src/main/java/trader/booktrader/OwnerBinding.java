/*
 * Ties a BookTrader to a ClientListener; holds only that reference.
 */
package trader.booktrader;

import jclient.ClientListener;

class OwnerBinding implements ClientListener {
   final BookTrader owner;

   OwnerBinding(BookTrader owner) {
      this.owner = owner;
   }
}
