package jclient;

import java.util.List;

/**
 * Turns book merge callbacks into BookUpdate rows added to the shared list. The third argument is
 * the row's operation: 0 inserts an added level, 1 changes one, 2 deletes a removed one.
 */
class MergeListener implements MergeCallback {
    final int id;
    final List collected;
    final DeepRecord owner;

    MergeListener(DeepRecord record, int i, List list) {
        owner = record;
        id = i;
        collected = list;
    }

    public void onChanged(lannovio.BookLevel existing, int oldIndex, lannovio.BookLevel incoming, int newIndex) {
        lannovio.BookUpdate row = new lannovio.BookUpdate(newIndex, id, 1, incoming.getSize(), incoming.getPrice(), incoming.getMarketMaker());
        collected.add(row);
    }

    public void onAdded(int oldIndex, lannovio.BookLevel added, int pos) {
        lannovio.BookUpdate row = new lannovio.BookUpdate(pos, id, 0, added.getSize(), added.getPrice(), added.getMarketMaker());
        collected.add(row);
    }

    public void onRemoved(lannovio.BookLevel removed, int pos) {
        // A deleted row carries MAX_VALUE size and price rather than the level's own values.
        lannovio.BookUpdate row = new lannovio.BookUpdate(pos, id, 2, Integer.MAX_VALUE, Double.MAX_VALUE, removed.getMarketMaker());
        collected.add(row);
    }
}
