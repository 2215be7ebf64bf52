package jalrotor.summary;

public class SummaryBatchHandler {
}
