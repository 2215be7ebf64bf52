package belvalio.chart;

public class FilteredGraphIterator {
}
