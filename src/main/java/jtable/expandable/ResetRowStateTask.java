/*
 * Sets one key's flag to false in the owner's state map, rebuilds the owner's rows, then fires a
 * full data change so that the table redraws.
 */
package jtable.expandable;

class ResetRowStateTask implements Runnable {
    final ExpandableController owner;
    final String key;
    ResetRowStateTask(ExpandableController owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        final ExpandStateMap map = owner.stateMapOf();

        map.put(key, false);
        owner.rebuildRows();
        owner.modelOf().fireTableDataChanged();
    }
}
