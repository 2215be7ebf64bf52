package jalrorio.strategy;

import jalrorio.HoverHandler;
import jalrorio.JtsThemes;
import jalrorio.StrategyType;
import jalrorio.strategy.filter.StrategyFilter;

import jfix.OrderType;

import ji18n.Language;

import jsecdef.SecDef;

import optionmodel.Expiry;

/**
 * "Synthetic Call" strategy. 
 */
public class SyntheticCallStrategy extends BaseStrategy {
	
	private static final String NAME = Language.get("Synthetic_Call");

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public StrategyType getStrategyType() {
		return JtsThemes.SYNTHETIC_CALL;
	}

	@Override
	public StrategyFilter getFilterType() {
		return StrategyFilter.SYNTHETIC;
	}

	/**
	 * Determines whether this strategy can be applied: both handler checks pass and the leg type is option.
	 */
	@Override
	public boolean isApplicable(HoverHandler handler) {
		boolean result = false;
		
		// Unlike the stock-option strategies, this check has no exchange condition.
		if (handler.isOptionLeg())
			if (handler.isAttachedToStock()) {
				if (getLegType() == OrderType.OPTION)
					result = true;
			}
		
		return result;
	}
	
	public SyntheticCallStrategy(StrategyForm form, int id) {
		super(form, id);
	}

	/**
	 * Tries to match the selected legs to the strategy. If matched, fills <code>comboLegs</code>, <code>expiration</code> and <code>strategyRatios</code>.
	 */
	@Override
	protected boolean matchLegs(SecDef[] legs, SecDef[] comboLegs, Expiry[] expiration, double[] strategyRatios) {
		boolean result = false;
		if (legs.length == getLegCount()) {
			// Only an option with right '0' paired with a stock matches. An option of any other
			// right is not matched by this strategy.
			if (legs[0].getSecType() == getLegType() 
					&& legs[1].getSecType() == OrderType.STOCK 
					&& legs[0].getRight() == '0') { //preserve same order for the Synthetic Call strategies: Stock leg goes first
				// Swapped so the stock always sits at index 0, whichever order the legs were
				// selected in.
				comboLegs[0] = legs[1];
				comboLegs[1] = legs[0];
				result = true;
			} else if (legs[1].getSecType() == getLegType() 
					&& legs[0].getSecType() == OrderType.STOCK 
					&& legs[1].getRight() == '0') { //legs already come with the stock first
				comboLegs[0] = legs[0];
				comboLegs[1] = legs[1];
				result = true;
			}
			//ratios are ignored for this strategy
			if (result) {
				// The stock ratio is +100, against -100 in SyntheticPutStrategy. Unlike
				// StockOptionStrategy, no expiration is filled in.
				strategyRatios[0] = 100;
				strategyRatios[1] = 1;
			}
		}
		return result;
	}

}
