package feature.market.efp;

import belvalio.DisplayType;

import feature.dividends.DerivedConsumer;
import feature.dividends.DerivedSchedule;
import feature.market.MarketDataType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;
import jclient.Contract2;

/**
 * Makes the market data of one EFP leg in other display types, and brings the leg's dividend
 * schedule (from the session's dividend service) to each of them.
 */
public class EfpMarketHelper implements DerivedConsumer {
    private final Contract2 leg;
    private final List created = new ArrayList();
    private DerivedSchedule schedule;
    private boolean disposed;

    public EfpMarketHelper(Contract2 leg) {
        this.leg = leg;
    }

    /** The leg's data in the display type; the first one asks for the leg's dividend schedule. */
    public EfpMarketData createMarketData(MarketDataType type, DisplayType displayType) {
        EfpMarketData data = new EfpMarketData(leg, displayType);
        boolean first;
        synchronized (this) {
            first = created.isEmpty();
            created.add(data);
            data.setDividendSchedule(schedule);
        }
        if (first) {
            DerivedSchedule loaded = AppContext.getInstance().getDividendService().getManager().getSchedule(leg);
            if (loaded != null)
                onDerivedSchedule(loaded);
            else
                AppContext.getInstance().getDividendService().getManager().requestSchedule(leg, this);
        }
        return data;
    }

    public synchronized void onDerivedSchedule(DerivedSchedule schedule) {
        if (disposed)
            return;
        this.schedule = schedule;
        for (Iterator i = created.iterator(); i.hasNext();)
            ((EfpMarketData) i.next()).setDividendSchedule(schedule);
    }

    /** The helper stops: a schedule that arrives later is not handed on. */
    public synchronized void dispose() {
        disposed = true;
        created.clear();
    }
}
