package belvalio.chart;

public class SharedTextAnnotationMap {
}
