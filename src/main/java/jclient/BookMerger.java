package jclient;

import lannovio.BookLevel;
import lannovio.BookSide;

/**
 * Merges the user's book side into a copy of the market's: a user level at a price the market shows adds
 * its size to that level, one at a new price is inserted where it sorts; market levels stay as they are.
 */
class BookMerger implements MergeCallback {
    private final BookSide book;

    BookMerger(BookSide book) {
        this.book = book;
    }

    public void onChanged(BookLevel existing, int oldIndex, BookLevel incoming, int newIndex) {
        book.setRow(oldIndex, new BookLevel(existing.getOrderId(), existing.getPrice(),
                existing.getSize() + incoming.getSize(), existing.getMarketMaker(), false));
    }

    public void onAdded(int oldIndex, BookLevel added, int pos) {
        book.addRowAt(oldIndex, added);
    }

    public void onRemoved(BookLevel removed, int pos) {
    }
}
