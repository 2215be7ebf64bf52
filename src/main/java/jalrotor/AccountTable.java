package jalrotor;

import belvalio.IContentProvider;

public class AccountTable {
    public AccountTable(Object portfolioModel, Object arg1, IContentProvider contentProvider, Object arg3, Object modelIndexToTreeIndex) {
    }
}
