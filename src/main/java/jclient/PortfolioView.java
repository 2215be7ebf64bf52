package jclient;

/** A view of positions: the account it shows and the rows it shows before its position rule. */
public interface PortfolioView {

    /** The account the view shows. */
    String selectedAccountId();

    /** The view's own row rule. */
    RowFilter baseFilter();

    static RowFilter baseFilter(PortfolioView view) {
        return view.baseFilter();
    }

    interface RowFilter {
        boolean matches(RowContext row);
    }
}
