package trader.tab;

public interface Tabable {
    public static class ConfirmPageDeleteQuery {
    }
}
