package jalrotor.summary;

public class SummaryPanel {
    public static enum SelectionType {
        HEADER, ACCOUNT
    }

    public static boolean flag;
}
