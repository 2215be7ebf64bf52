package jalrotor.portfolio;

import jtable.basic.ColumnTableModel;

public class PortfolioTableModel extends ColumnTableModel {
	public PortfolioTableModel(Object columnDefinition) {
		super(columnDefinition);
	}
}
