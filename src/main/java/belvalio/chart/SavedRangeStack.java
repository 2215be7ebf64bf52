package belvalio.chart;

public class SavedRangeStack {
}
