package solleza.update;

public class HistoricalVolatilityUpdater {
}
