package jalrotor.summary;

public class SummaryColumn {
}
