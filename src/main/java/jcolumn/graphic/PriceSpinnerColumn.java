package jcolumn.graphic;

public class PriceSpinnerColumn {
	public PriceSpinnerColumn(Object arg0, Object arg1, Object arg2) {
	}
}
