package talrenex.history;

public class HistoryDate {
}
