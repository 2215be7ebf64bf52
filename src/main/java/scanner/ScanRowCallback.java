package scanner;

import jclient.FeedEvent;
import jclient.ResultCallback;

/**
 * Applied to a scan row's market data: stores the row's frozen state and marks the data changed
 * when the state moved.
 */
public class ScanRowCallback implements ResultCallback
{
    private final ScanRow row;

    public ScanRowCallback(ScanRow row)
    {
        this.row = row;
    }

    public void onResult(FeedEvent feed)
    {
        final boolean old = ScanRow.isFrozenFor(row);
        if (ScanRow.setFrozenFor(row, ScanRow.onTableChanged(row)) != old)
        {
            feed.setWasChanged(true);
        }
    }
}
