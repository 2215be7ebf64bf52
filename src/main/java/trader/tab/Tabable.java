package trader.tab;

public interface Tabable {
    /** What deleting a tab's page takes with it. */
    public static class ConfirmPageDeleteQuery {
        public static final ConfirmPageDeleteQuery DELETE_PAGE_ONLY = new ConfirmPageDeleteQuery();
        public static final ConfirmPageDeleteQuery DO_NOT_DELETE = new ConfirmPageDeleteQuery();
    }
}
