package app.portfolio;

public class MenuContext {
   public MenuContext(PortfolioFrame parentWindow, PortfolioModel basePf, ManagedAccount baseAccount) {
   }
}
