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

}
