package chart.settings;

import belvalio.chart.TwsChartSettings;
import jclient.Contract2;

/**
 * Loads what the user keeps for a contract's chart into settings made fresh for it.
 */
public class SettingsLoader {

    /** The new chart of the contract starts with the drawings stored for it. */
    public static void load(Contract2 contract, TwsChartSettings settings) {
        ChartStorage.resetFor(contract, settings);
    }
}
