package solleza.update;

public class VolatilitySeriesUpdater {
}
