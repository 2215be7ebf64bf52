package feature.configure.data_holders.avgprice;

import java.util.HashMap;
import java.util.Map;

import belvalio.UISettings;

import jclient.AppContext;

import feature.configure.data_holders.avgprice.AveragePriceFormater.TYPE;

/**
 * The number of decimals average prices show, for each kind of table, as the session's UI
 * settings keep them. reload takes them afresh after the settings were restored or edited.
 */
public class AvgPriceRegistry {
    public static final AvgPriceRegistry INSTANCE = new AvgPriceRegistry();

    private static final int DEFAULT_PRECISION = 2;

    private final Map precisions = new HashMap();

    /**
     * Takes the precisions from the session's UI settings; before a session has its settings
     * the ones taken last stay.
     */
    public synchronized void reload() {
        AppContext session = AppContext.getInstance();
        if (session == null || session.getSettings() == null || session.getSettings().getUiSettings() == null)
            return;
        UISettings ui = session.getSettings().getUiSettings();
        TYPE[] types = TYPE.values();
        for (int i = 0; i < types.length; i++)
            precisions.put(types[i], Integer.valueOf(ui.getAvgPricePrecision(types[i])));
    }

    /**
     * The decimals average prices of the kind show; 2 until reload has taken them.
     */
    public synchronized int getPrecision(TYPE type) {
        Integer precision = (Integer) precisions.get(type);
        return precision != null ? precision.intValue() : DEFAULT_PRECISION;
    }
}
