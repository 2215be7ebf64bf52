package jalrotor.portfolio;

import javax.swing.JMenu;
import javax.swing.MenuElement;

/** The portfolio entry of a menu: a menu whose sub-menu holds the portfolio's items. */
public class PortfolioItem extends JMenu {
    public MenuElement portfolioMenu() {
        return getPopupMenu();
    }
}
