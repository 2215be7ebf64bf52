package jalrorio.strategy;

import jalrorio.ChoiceParam;
import jalrorio.HoverHandler;
import jalrorio.StrategyType;
import jalrorio.strategy.filter.StrategyFilter;

import jfix.OrderType;

import ji18n.Language;

import belvalio.DNUnderlyingInfo;

import jsecdef.ColumnIdEnum;
import jsecdef.SecDef;
import jsecdef.SecDefList;

import optionmodel.Expiry;

/**
 * A combination strategy of a given form: whether it applies to a leg, and how selected legs
 * match it.
 */
public abstract class BaseStrategy {
	/** The side choices of a leg. */
	protected static final String BUY = Language.get("Buy");
	protected static final String SELL = Language.get("Sell");

	private final StrategyForm form;
	private final int id;
	private StrategyParams params;

	public BaseStrategy(StrategyForm form, int id) {
		this.form = form;
		this.id = id;
	}

	public abstract String getName();

	public abstract StrategyType getStrategyType();

	public abstract StrategyFilter getFilterType();

	public abstract boolean isApplicable(HoverHandler handler);

	/**
	 * Matches the selected legs to the strategy; when they match, fills comboLegs, expiration and
	 * strategyRatios and returns true.
	 */
	protected abstract boolean matchLegs(SecDef[] legs, SecDef[] comboLegs, Expiry[] expiration, double[] strategyRatios);

	public OrderType getLegType() {
		return form.getLegType();
	}

	public int getLegCount() {
		return form.getLegCount();
	}

	/** The strategy's parameters, made from its defaults on first use. */
	public StrategyParams getParams() {
		if (params == null)
			params = createDefaultParams();
		return params;
	}

	/** A strategy without parameters of its own has an empty set. */
	protected StrategyParams createDefaultParams() {
		return new StrategyParams();
	}

	/** Strategies whose ratios are fixed by their legs ignore a stock ratio. */
	public void setStockRatio(double v) {
	}

	/**
	 * Writes the strategy's ratios onto the combination's legs; strategies with fixed ratios keep
	 * the ratios matchLegs gave. Returns the delta-neutral underlying to add, null for none.
	 */
	public DNUnderlyingInfo applyLegRatios(ComboLeg comboLeg) {
		return null;
	}

	/** Strategies whose ratios do not follow the quotes ignore quote updates. */
	public void onQuotesUpdated(SecDefList altQuotes) {
	}

	/** A leg's ratio from its ratio parameter and side choice: negative when the side is Sell. */
	protected static double makeLegRatio(Number ratio, ChoiceParam side) {
		double value = ratio.doubleValue();
		return SELL.equals(side.getValue()) ? -value : value;
	}

	/** The value a combination row shows in a column: the combination's own value. */
	public Object getColumnValue(ComboLeg comboLeg, ColumnIdEnum columnId, boolean isMainRow, boolean isATW) {
		return comboLeg.getColumnValue(columnId, isMainRow, isATW);
	}
}
