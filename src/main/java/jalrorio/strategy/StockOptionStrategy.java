package jalrorio.strategy;

import jalrorio.ChoiceParam;
import jalrorio.HoverHandler;
import jalrorio.JtsThemes;
import jalrorio.StrategyType;
import jalrorio.strategy.filter.StrategyFilter;

import jfix.OrderType;

import ji18n.Language;

import jsecdef.ColumnIdEnum;
import jsecdef.SecDef;

import belvalio.DNUnderlyingInfo;

import jutils.StringUtils;

import optionmodel.Expiry;

/**
 * Stock-Option strategy. 
 */
public class StockOptionStrategy extends BaseStrategy {

	public static final int MAX_RATIO = 100;

	protected static final String STOCK_RATIO_KEY = "Stock Ratio";

	protected static final String STOCK_SIDE_KEY = "Stock Side";

	protected static final String OPTION_RATIO_KEY = "Option Ratio";

	protected static final String OPTION_SIDE_KEY = "Option Side";
	
	private static final String NAME = Language.get("Stk_Opt");


	@Override
	public String getName() {
		return NAME;
	}


	@Override
	public StrategyType getStrategyType() {
		return JtsThemes.STOCK_OPTION;
	}


	@Override
	public StrategyFilter getFilterType() {
		return StrategyFilter.STOCK_OPTION;
	}


	/**
	 * Determines whether this strategy can be applied: not on ISE, both handler checks pass and the leg type is option.
	 */
	@Override
	public boolean isApplicable(HoverHandler handler) {
		boolean result = false;

		// Excludes ISE, which StockRatioCalcStrategy handles instead. Exactly one of the two
		// classes applies to a given exchange.
		if (!handler.getExchange().equals("ISE"))
			if (handler.isOptionLeg())
				if (handler.isAttachedToStock())
					if (getLegType() == OrderType.OPTION)
						result = true;

		return result;
	}


	/**
	 * Sets the stock ratio.
	 */
	@Override
	public void setStockRatio(double v) {
		getParams().put(STOCK_RATIO_KEY, Double.valueOf(v));
	}


	/**
	 * Constructor.
	 */
	public StockOptionStrategy(StrategyForm form, int id) {
		super(form, id);
	}


	/**
	 * Returns default parameter set for this strategy.
	 */
	@Override
	protected StrategyParams createDefaultParams() {
		StrategyParams strategyParams = new StrategyParams();
		strategyParams.put(OPTION_SIDE_KEY, new ChoiceParam(new String[]{BUY, SELL}, BUY));
		// The defaults give a 100:1 stock-to-option ratio with both sides Buy. These match the
		// fixed ratios matchLegs writes.
		strategyParams.put(OPTION_RATIO_KEY, new Double(1.0));
		strategyParams.put(STOCK_SIDE_KEY, new ChoiceParam(new String[]{BUY, SELL}, BUY));
		strategyParams.put(STOCK_RATIO_KEY, new Double(MAX_RATIO));
		return strategyParams;
	}


	/**
	 * Applies the stock and option leg ratios from the parameters.
	 */
	@Override
	public DNUnderlyingInfo applyLegRatios(ComboLeg comboLeg) {
		// Index 0 is always the stock leg and index 1 the option leg, because matchLegs puts the
		// stock first in either input order.
		comboLeg.getLegRatios()[0] = makeLegRatio((Number)getParams().get(STOCK_RATIO_KEY), (ChoiceParam)getParams().get(STOCK_SIDE_KEY));
		comboLeg.getLegRatios()[1] = makeLegRatio((Number)getParams().get(OPTION_RATIO_KEY), (ChoiceParam)getParams().get(OPTION_SIDE_KEY));
		return null;
	}


	/**
	 * Returns value for the column <code>columnId</code>.
	 */
	@Override
	public Object getColumnValue(ComboLeg comboLeg, ColumnIdEnum columnId, boolean isMainRow, boolean isATW) {
		switch(columnId) {
			case STRIKE:
				// A stock has no strike, so the strike column shows the option leg at index 1.
				return comboLeg.getLegs()[1].getColumnValue(ColumnIdEnum.STRIKE, isMainRow, isATW);
			default:
				return super.getColumnValue(comboLeg, columnId, isMainRow, isATW);
		}
	}


	/**
	 * Tries to match the selected legs to the strategy. If matched, fills <code>comboLegs</code>, <code>expiration</code> and <code>strategyRatios</code>.
	 */
	@Override
	protected boolean matchLegs(SecDef[] legs, SecDef[] comboLegs, Expiry[] expiration, double[] strategyRatios) {
		boolean result = false;

		//looking for one stock leg and one option leg
		if (legs.length == getLegCount()) 
			if (legs[0].getSecType() == OrderType.STOCK && legs[1].getSecType() == getLegType()) {
				comboLegs[0] = legs[0];
				comboLegs[1] = legs[1];
				try {
					// If the expiry cannot be parsed, the error is only logged and the match still
					// succeeds, so expiration[0] keeps whatever it held before.
					expiration[0] = new Expiry(legs[1].getExpiry());
				} catch (Exception e) {
					StringUtils.logError(e);
				}
				result = true;
			}
		//preserve same order for the Stock-Option strategies: Stock leg goes first
		if (!result && legs.length == getLegCount()) 
			if (legs[1].getSecType() == OrderType.STOCK && legs[0].getSecType() == getLegType()) {
				comboLegs[0] = legs[1];
				comboLegs[1] = legs[0];
				try {
					expiration[0] = new Expiry(legs[0].getExpiry());
				} catch (Exception e) {
					StringUtils.logError(e);
				}
				result = true;
			}

		//ratios are ignored for this strategy
		if (result) {
			// Fixed at 100 stock to 1 option, whatever ratios the legs came with.
			strategyRatios[0] = MAX_RATIO;
			strategyRatios[1] = 1.0;
		}
		return result;
	}

}
