package cybezo.data.series;

public class SeriesChangeRelay {
}
