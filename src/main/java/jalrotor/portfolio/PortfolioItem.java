package jalrotor.portfolio;

import javax.swing.MenuElement;

public class PortfolioItem implements MenuElement {
}
