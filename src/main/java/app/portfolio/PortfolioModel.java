package app.portfolio;

public class PortfolioModel {
   public PortfolioModel(Object arg0) {
   }
}
