package jclient;

public interface RecordListener {

    Object getAverageFxVolume();

    double getAverageFxVolumeValue();

    Object getAverageVolume();

    double getAverageVolumeValue();

    double getTradeCount();

    Object getTradeCountText();

    double getTradeRate();

}
