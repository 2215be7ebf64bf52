package feature.mt;

public interface HistoryListener {
}
