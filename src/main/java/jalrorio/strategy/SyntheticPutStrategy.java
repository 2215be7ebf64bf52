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
 * "Synthetic Put" strategy
 */
public class SyntheticPutStrategy extends BaseStrategy {
	
	private static final String NAME = Language.get("Synthetic_Put");

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public StrategyType getStrategyType() {
		return JtsThemes.SYNTHETIC_PUT;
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
		
		// No exchange condition applies, the same as in SyntheticCallStrategy.
		if (handler.isOptionLeg())
			if (handler.isAttachedToStock()) {
				if (getLegType() == OrderType.OPTION)
					result = true;
			}
		
		return result;
	}
	
	public SyntheticPutStrategy(StrategyForm form, int id) {
		super(form, id);
	}



	/**
	 * Tries to match the selected legs to the strategy. If matched, fills <code>comboLegs</code>, <code>expiration</code> and <code>strategyRatios</code>.
	 */
	@Override
	protected boolean matchLegs(SecDef[] legs, SecDef[] comboLegs, Expiry[] expiration, double[] strategyRatios) {
		boolean result = false;
		if (legs.length == getLegCount()) {
			// Only an option with right '1' paired with a stock matches. Right '0' is left to
			// SyntheticCallStrategy.
			if (legs[0].getSecType() == getLegType() 
					&& legs[1].getSecType() == OrderType.STOCK 
					&& legs[0].getRight() == '1') { //preserve same order for the Synthetic Put strategies: Stock leg goes first
				// Swapped so the stock always sits at index 0, whichever order the legs were
				// selected in.
				comboLegs[0] = legs[1];
				comboLegs[1] = legs[0];
				result = true;
			} else if (legs[1].getSecType() == getLegType() 
					&& legs[0].getSecType() == OrderType.STOCK 
					&& legs[1].getRight() == '1') { //preserve same order for the Synthetic Put strategies: Stock leg goes first
				comboLegs[0] = legs[0];
				comboLegs[1] = legs[1];
				result = true;
			}
			//ratios are ignored for this strategy
			if (result) {
				// The stock ratio is negative, -100 to 1 option, the opposite sign of
				// SyntheticCallStrategy. Expiration is not filled in.
				strategyRatios[0] = -100;
				strategyRatios[1] = 1;
			}
		}
		return result;
	}

}
