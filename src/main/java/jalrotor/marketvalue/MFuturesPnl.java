package jalrotor.marketvalue;

public class MFuturesPnl extends MarketValueColumn {
	MFuturesPnl() {
		super("Futures_PnL", "M_Futures_PnL_Tip", 10, 7, 4);
	}

	/**
	 * How often MarketValueLayout.placeExpandColumn has moved this column; it moves it once.
	 */
	private int moveCount;

	public int getMoveCount() {
		return moveCount;
	}

	public void setMoveCount(int moveCount) {
		this.moveCount = moveCount;
	}
}
