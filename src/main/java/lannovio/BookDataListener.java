/*
 * Receives contract data for a book owner and defers handling it through StringUtils.runLater as a
 * BookDataTask; errors are only logged.
 */
package lannovio;

import jclient.Contract2;

import jutils.StringUtils;

import trader.common.RequestOwner;
import trader.common.data.ContractListener;

class BookDataListener implements ContractListener {

  final RequestOwner book;
  final WindowFactoryListener window;

  BookDataListener(WindowFactoryListener WindowFactoryListener, RequestOwner book) {
    this.window = WindowFactoryListener;
    this.book = book;
  }

  @Override
  public void onAccountData(Contract2 contract) {
    // The task keeps this listener, so it reads the book field only when it runs.
    StringUtils.runLater(new BookDataTask(this, contract));
  }

  @Override
  public void onError(String error) {
    StringUtils.logError(error);
  }

}
