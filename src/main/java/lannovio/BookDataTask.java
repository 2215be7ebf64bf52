/*
 * Deferred work that opens a MarketDepthWindow for the delivered contract; the listener's book
 * must be a BookOwner, or the cast in run throws ClassCastException.
 */
package lannovio;

import jclient.Contract2;

import trader.common.BookOwner;

class BookDataTask implements Runnable {

  final BookDataListener listener;
  final Contract2 contract;

  BookDataTask(BookDataListener listener, Contract2 contract) {
    this.listener = listener;
    this.contract = contract;
  }

  @Override
  public void run() {
    new MarketDepthWindow(contract, (BookOwner) listener.book, true);
  }

}
