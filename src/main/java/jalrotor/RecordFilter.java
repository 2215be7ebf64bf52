package jalrotor;

public class RecordFilter {
}
