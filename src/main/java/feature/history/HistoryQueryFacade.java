package feature.history;

public class HistoryQueryFacade {
}
