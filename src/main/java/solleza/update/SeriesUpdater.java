package solleza.update;

public class SeriesUpdater {
}
