package optionmodel;

import java.util.HashSet;
import java.util.Set;

import jclient.Contract2;
import jclient.MarketData;

import trader.common.quote.EditableInstrumentRow;

/**
 * The market data of the option model's instrument rows. A streaming row observes the market data
 * of its contract, at its row type as priority; a row that is not streaming is no longer told of
 * new data and keeps the values it last showed.
 */
public class MarketDataManager
{
    private final Set streamingRows = new HashSet();

    public synchronized void subscribe(EditableInstrumentRow row, boolean streaming)
    {
        Contract2 contract = row.getSnapshot();
        MarketData data = contract == null ? null : contract.getMarketData();
        if (data == null)
        {
            return;
        }
        if (streaming)
        {
            if (streamingRows.add(row))
            {
                data.addObserver(row, row.getRowType());
            }
        }
        else if (streamingRows.remove(row))
        {
            data.removeObserver(row);
        }
    }
}
