package belvalio.chart;

public class SharedAnnotationMap {
}
