/*
 * Row filter that accepts a row only when its snapshot is the very same Contract2 object as the
 * key; equal but distinct objects don't match.
 */
package trader.option.gui;

import jclient.RowContext;
import jclient.Contract2;

import trader.common.data.table.RowFilter;

class RowKeyFilter implements RowFilter {
    final Contract2 key;

    final RowSelectTask task;

    RowKeyFilter(RowSelectTask task, Contract2 key) {
        this.task = task;
        this.key = key;
    }

    public boolean accept(RowContext rowContext) {
        return rowContext.getSnapshot() == key;
    }
}
