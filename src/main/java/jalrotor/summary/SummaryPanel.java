package jalrotor.summary;

public class SummaryPanel {
    public static class SelectionType {
    }
    public static boolean flag;
}
