package belvalio.chart;

public class TwsListOfTextAnnotations {
}
