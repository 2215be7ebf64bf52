package jalrotor.portfolio;

public class PortfolioTableColumn {
	public PortfolioTableColumn(String arg0, String arg1, Object arg2, Object arg3) {
	}
}
