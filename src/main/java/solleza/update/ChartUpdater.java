package solleza.update;

public class ChartUpdater {
}
