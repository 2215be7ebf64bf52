package feature.timesales;

/**
 * Told the volume of a time range once it is known; Long.MAX_VALUE and Double.MAX_VALUE mean no
 * volume.
 */
public interface VolumeListener {
    void onVolume(long volume, double value);
}
