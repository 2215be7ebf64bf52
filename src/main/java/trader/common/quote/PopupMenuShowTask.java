package trader.common.quote;

import jclient.AsyncPopupMenu;

class PopupMenuShowTask implements Runnable {
    final QuoteTable table;

    PopupMenuShowTask(QuoteTable table) {
        this.table = table;
    }

   /**
     * Completes the popup menu after it has been shown.
     */
    @Override
    public void run() {
        ((AsyncPopupMenu) QuoteTable.popupMenuOf(table)).complete();
    }
}
