package feature.mt.shared.history;

public class HistoryEntryList {
}
