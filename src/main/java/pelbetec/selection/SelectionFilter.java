package pelbetec.selection;

import java.util.ArrayList;
import java.util.List;

import jalrotor.portfolio.PortfolioRow;

/**
 * A button command whose enabled state follows the current selection.
 */
public interface SelectionFilter {
    boolean isEnabledFor(SelectionSnapshot selection);

    /**
     * The selections of the portfolio rows, one a row; rows without a contract are left out.
     */
    static Selection[] filter(PortfolioRow[] rows, SelectionProvider provider) {
        List selections = new ArrayList();
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].getOwner() != null) {
                selections.add(new Selection(rows[i].getOwner(), provider));
            }
        }
        return (Selection[]) selections.toArray(new Selection[selections.size()]);
    }
}
