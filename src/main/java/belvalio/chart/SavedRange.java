package belvalio.chart;

public class SavedRange {
}
