package belvalio.chart;

public interface SavedRangeVisitor {
}
