package com.ib.chart;

import belvalio.chart.TwsGraphSettings;

/**
 * The settings a chart window gives the option studies it adds (historical and implied
 * volatility, open interest, option volume); none is set until the window is given one.
 */
public class StudyDefaults {
    private TwsGraphSettings historicalVolatility;
    private TwsGraphSettings optionVolatility;
    private TwsGraphSettings optionOpenInterest;
    private TwsGraphSettings optionVolume;

    public TwsGraphSettings getHistoricalVolatility() {
        return historicalVolatility;
    }

    public void setHistoricalVolatility(TwsGraphSettings settings) {
        historicalVolatility = settings;
    }

    public TwsGraphSettings getOptionVolatility() {
        return optionVolatility;
    }

    public void setOptionVolatility(TwsGraphSettings settings) {
        optionVolatility = settings;
    }

    public TwsGraphSettings getOptionOpenInterest() {
        return optionOpenInterest;
    }

    public void setOptionOpenInterest(TwsGraphSettings settings) {
        optionOpenInterest = settings;
    }

    public TwsGraphSettings getOptionVolume() {
        return optionVolume;
    }

    public void setOptionVolume(TwsGraphSettings settings) {
        optionVolume = settings;
    }
}
