package solleza.freechartbridge;

/** A series of a chart as its data side sees it, under the name it is shown by. */
public class ChartSeriesBridge extends ChartBridge {
    private final String name;

    public ChartSeriesBridge() {
        this(null);
    }

    public ChartSeriesBridge(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
