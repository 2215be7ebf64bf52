package solleza.freechartbridge;

public class TimeLineSeries {
}
