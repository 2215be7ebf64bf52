package com.ib.chart;

import belvalio.chart.TwsGraphSettings;

/**
 * The settings a chart window gives the option studies it adds (historical and implied
 * volatility, open interest, option volume); the window sets none.
 */
public class StudyDefaults {
    private TwsGraphSettings historicalVolatility;
    private TwsGraphSettings optionVolatility;
    private TwsGraphSettings optionOpenInterest;
    private TwsGraphSettings optionVolume;

    public TwsGraphSettings getHistoricalVolatility() {
        return historicalVolatility;
    }

    public TwsGraphSettings getOptionVolatility() {
        return optionVolatility;
    }

    public TwsGraphSettings getOptionOpenInterest() {
        return optionOpenInterest;
    }

    public TwsGraphSettings getOptionVolume() {
        return optionVolume;
    }
}
