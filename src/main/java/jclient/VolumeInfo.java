package jclient;

import java.text.DecimalFormat;

/**
 * The traded volume of a market data view: the volume in contracts (or units) and, for currency
 * pairs, the volume in the currency. Double.MAX_VALUE until the server sent it; its text is then null.
 */
public class VolumeInfo {
    private double volume = Double.MAX_VALUE;
    private double fxVolume = Double.MAX_VALUE;

    static String formatVolume(double value) {
        return new DecimalFormat("#,##0").format(value);
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getVolumeText() {
        return MarketData.isValid(volume) ? formatVolume(volume) : null;
    }

    public double getFxVolume() {
        return fxVolume;
    }

    public String getFxVolumeText() {
        return MarketData.isValid(fxVolume) ? formatVolume(fxVolume) : null;
    }
}
