package jalrotor.summary;

public interface SummaryTable {
}
