/*
 * Read-only accessors for a record's average volumes, trade count and rate, and 13, 26 and 52 week
 * highs and lows; each figure comes as a pair, a double and an Object form.
 */
package jclient;

public interface RecordListener {

    Object getAverageFxVolume();

    double getAverageFxVolumeValue();

    Object getAverageVolume();

    double getAverageVolumeValue();

    double getTradeCount();

    Object getTradeCountText();

    double getTradeRate();

    Object getTradeRateText();

    double getWeek13HighValue();

    double getWeek13LowValue();

    double getWeek26HighValue();

    double getWeek26LowValue();

    double getWeek52HighValue();

    double getWeek52LowValue();

    /**
     * The Object forms of the week highs and lows take a market rule argument, unlike their double
     * counterparts.
     */
    Object getWeek13High(jmarketrules.MarketRule format);

    Object getWeek13Low(jmarketrules.MarketRule format);

    Object getWeek26High(jmarketrules.MarketRule format);

    Object getWeek26Low(jmarketrules.MarketRule format);

    Object getWeek52High(jmarketrules.MarketRule format);

    Object getWeek52Low(jmarketrules.MarketRule format);
}
