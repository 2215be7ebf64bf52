package solleza.freechartbridge;

public class ChartSeries {
}
