package solleza.freechartbridge;

public class ChartSeriesBridge extends ChartBridge {
}
