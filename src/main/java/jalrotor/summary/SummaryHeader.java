package jalrotor.summary;

public class SummaryHeader {
}
