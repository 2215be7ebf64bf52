/*
 * Forwards each change to a contract's batches and access levels straight to the book panel of its
 * DeepBookWindow2, which rebinds its records from the removed and added sets and the old and new
 * levels.
 */
package lannovio;

import java.util.Set;

import jclient.Contract2;
import jclient.record.AccessLevelListener;

import trader.common.ChangeHandler;

class RecordListener implements ChangeHandler
{

    public void handle(Contract2 security, Set removedBatches,
                               Set addedBatches,
                               AccessLevelListener oldLevels,
                               AccessLevelListener newLevels)
    {
        DeepBookWindow2.bookPanelOf(window).bindRecords(security, removedBatches, addedBatches, oldLevels, newLevels);
    }

    RecordListener(DeepBookWindow2 window)
    {
        this.window = window;
    }

    final DeepBookWindow2 window;
}
