package app.portfolio;

/**
 * A change that a menu of a portfolio window makes to a portfolio: it holds the window, the base
 * portfolio and its account, and each kind of change applies itself to them.
 */
public abstract class MenuContext {
   protected final PortfolioFrame parentWindow;
   protected final PortfolioModel basePf;
   protected final ManagedAccount baseAccount;

   public MenuContext(PortfolioFrame parentWindow, PortfolioModel basePf, ManagedAccount baseAccount) {
      this.parentWindow = parentWindow;
      this.basePf = basePf;
      this.baseAccount = baseAccount;
   }

   protected abstract void applyChange(PortfolioModel basePort, ManagedAccount baseAccount);
}
