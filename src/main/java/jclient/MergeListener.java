package jclient;

import java.util.List;

/**
 * Turns book merge callbacks into BookUpdate rows added to the shared list. The third argument is
 * 1 for changed, 0 for removed and 2 for added.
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

    public void onRemoved(int oldIndex, lannovio.BookLevel removed, int pos) {
        lannovio.BookUpdate row = new lannovio.BookUpdate(pos, id, 0, removed.getSize(), removed.getPrice(), removed.getMarketMaker());
        collected.add(row);
    }

    public void onAdded(lannovio.BookLevel added, int pos) {
        // Added rows carry MAX_VALUE size and price rather than the level's own values.
        lannovio.BookUpdate row = new lannovio.BookUpdate(pos, id, 2, Integer.MAX_VALUE, Double.MAX_VALUE, added.getMarketMaker());
        collected.add(row);
    }
}
