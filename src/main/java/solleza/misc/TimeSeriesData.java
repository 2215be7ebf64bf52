package solleza.misc;

public class TimeSeriesData {
}
