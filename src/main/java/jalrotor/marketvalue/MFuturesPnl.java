package jalrotor.marketvalue;

public class MFuturesPnl {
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
