package jalrorio.strategy;

import jclient.AppContext;
import jclient.Contract2;

import jalrorio.ChoiceParam;
import jalrorio.HoverHandler;
import jalrorio.JtsThemes;
import jalrorio.StrategyType;
import jalrorio.dn.UpdateScheduler;

import jfix.OrderType;

import jsecdef.SecDef;
import jsecdef.SecDefList;

import belvalio.DNUnderlyingInfo;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

/**
 * Stock-Option strategy whose stock ratio can be calculated.
 */
public class StockRatioCalcStrategy extends StockOptionStrategy {
	
	private static final String CALC_TAG = "StockRatioCalc";

	private static final int DEFAULT_INTERVAL = 30;

	private static final int MAX_PERCENT = 100;

	private final UpdateScheduler updateScheduler = new UpdateScheduler();

	private ComboLeg underlyingLeg;

	private ComboLeg lastLeg;

	private int lastRatio;

	private final Runnable recalcTask = new RecalcTask(this);

	@Override
	public String getName() {
		return TagConstants.STOCK_RATIO_CALC.getText();
	}

	@Override
	public StrategyType getStrategyType() {
		return JtsThemes.STOCK_RATIO_CALC;
	}

	/**
	 * Determines whether this strategy can be applied: only on ISE, both handler checks pass and the leg type is option.
	 */
	@Override
	public boolean isApplicable(HoverHandler handler) {
		boolean result = false;

		if (handler.getExchange().equals("ISE"))
			if (handler.isOptionLeg())
				if (handler.isAttachedToStock())
					if (getLegType() == OrderType.OPTION)
						result = true;

		return result;
	}

	public StockRatioCalcStrategy(StrategyForm form, int id) {
		super(form, id);
	}

	@Override
	protected StrategyParams createDefaultParams() {
		StrategyParams result = super.createDefaultParams();
		result.put(TagConstants.STOCK_RATIO_TYPE.getText(), new ChoiceParam(new String[]{TagConstants.RATIO_FIXED.getText(), TagConstants.RATIO_CALCULATED.getText()}, TagConstants.RATIO_FIXED.getText()));
		result.addListener(new RatioTypeListener(this));
		return result;

	}
	
	@Override
	public DNUnderlyingInfo applyLegRatios(ComboLeg comboLeg) {
		DNUnderlyingInfo result = super.applyLegRatios(comboLeg);
		// The fixed ratio type sets ratio mode 1 and the calculated type sets mode 2.
		boolean isSell = ((ChoiceParam)getParams().get(TagConstants.STOCK_RATIO_TYPE.getText())).getValue().equals(TagConstants.RATIO_FIXED.getText());
		comboLeg.setRatioMode(isSell ? 1 : 2);
		return result;
	}


	@Override
	public void onQuotesUpdated(SecDefList altQuotes) {
		if (updateScheduler.isReady()) {
			// Only a list with exactly one entry yields an underlying leg. A null list, an empty
			// one or a longer one gives null, which leads to the default ratio.
			SecDef underLeg = altQuotes == null ? null : altQuotes.size() == 1 ? (SecDef)altQuotes.get(0) : null;
			underlyingLeg = underLeg instanceof ComboLeg ? (ComboLeg)underLeg : null;
			recalcStockRatio(underlyingLeg);
		}
	}

	/**
	 * Updates the stock ratio when it is marked as calculated.
	 */
	private void recalcStockRatio(ComboLeg underLeg) {
		ChoiceParam stockRatioType = (ChoiceParam)getParams().get(TagConstants.STOCK_RATIO_TYPE.getText());
		if (TagConstants.RATIO_CALCULATED.getText().equals((String)stockRatioType.getValue())) {
			// With no underlying, the stock ratio falls back to 100 per option. For example, an
			// option ratio of 2 gives 200.
			if (underLeg == null) {
				getParams().put(STOCK_RATIO_KEY, new Double(MAX_PERCENT * getOptionRatio()));
				return;
			}
			// For the same leg as before, a known positive ratio is reused, so lastRatio 50 with
			// option ratio 2 gives 100. With no positive ratio it falls through to the
			// 100-per-option default below.
			if (StringUtils.areEqual(underLeg, lastLeg)) {
				if (lastRatio > 0) {
					getParams().put(STOCK_RATIO_KEY, new Double(lastRatio * getOptionRatio()));
					return;
				}
			} else {
				// A different leg leaves the stock ratio unchanged here and only requests new
				// data.
				scheduleRecalc(underLeg);
				return;
			}
			getParams().put(STOCK_RATIO_KEY, new Double(MAX_PERCENT * getOptionRatio()));
		}
	}



	/**
	 * Requests the ratio data for a new underlying leg.
	 */
	private void scheduleRecalc(ComboLeg underLeg) {
		if (!StringUtils.areEqual(lastLeg, underLeg) && underLeg != null) {
			// The stock side is set before the request is sent. It reads the underlyingLeg field,
			// which onQuotesUpdated assigns before this call.
			adjustStockSide();
			try {
				Contract2 contract = AppContext.getInstance().getContractLookup().toContract(getOptionLeg(underLeg));
				updateScheduler.request(contract, new RatioRequestCallback(this, underLeg));
			} catch (Exception e) {
				// A failed contract lookup or request is only logged. No retry happens here, and
				// the stock ratio stays as it was.
				StringUtils.logError(e);
			}
		}
	}


	/**
	 * Adjusts the Stock side according to the Option Side and Right (only when the stock ratio is marked as Calculated): 
	 * if Option Side is Buy, then Stock side will be Buy for the Calls and Sell for the Puts. 
	 * When Option Side is Sell, then for the Calls Stock side will be Sell and Buy for the Puts
	 */
	private void adjustStockSide() {
		ChoiceParam stockRatioType = (ChoiceParam)getParams().get(TagConstants.STOCK_RATIO_TYPE.getText());
		if (TagConstants.RATIO_CALCULATED.getText().equals((String)stockRatioType.getValue())) {
			if (underlyingLeg == null)
				return;
			SecDef horizontalLeg = getOptionLeg(underlyingLeg);
			boolean optionBuy = StringUtils.areEqual((String)((ChoiceParam)getParams().get(OPTION_SIDE_KEY)).getValue(), BUY);
			int optionSide = optionBuy ? '1' : '2';
			char right = horizontalLeg.getRight();
			// If the option side is Buy, right '1' gives stock side '2' and any other right gives
			// '1'. If it is Sell, right '0' gives '2' and any other right gives '1'.
			optionSide = optionSide == '1' ? (right == '1' ? '2' : '1') : (right == '0' ? '2' : '1');
			int stockSide = StringUtils.areEqual((String)((ChoiceParam)getParams().get(STOCK_SIDE_KEY)).getValue(), BUY) ? '1' : '2';
			// The side is written and marked changed only when it differs, so an unchanged side
			// raises no change.
			if (stockSide != optionSide) {
				((ChoiceParam)getParams().get(STOCK_SIDE_KEY)).setValue(optionSide == '1' ? BUY : SELL);
				getParams().markChanged(STOCK_SIDE_KEY, true);
			}
		}
	}

	/**
	 * Returns the option ratio, or 1 when it is missing or not positive.
	 */
	private double getOptionRatio() {
		double result = 0;
		try {
			Double optionRatio = (Double)getParams().get(OPTION_RATIO_KEY);
			// A value that is not a Double throws here, and the error is logged, so the ratio
			// becomes 0 and is then replaced by 1.
			result = optionRatio == null ? 0. : optionRatio.doubleValue();
		} catch (Exception e) {
			StringUtils.logError(e);
		}
		// Zero, negative or missing ratios become 1, so the stock ratio never becomes 0 or
		// negative through this factor.
		result = result > 0. ? result : 1.; 
		return result;
	}

	/**
	 * Returns the option leg of the combo.
	 */
	private SecDef getOptionLeg(ComboLeg underLeg) {
		return underLeg.getLegs()[1];
	}

	// Accessors used by the helper classes of this package.
	static void recalc(StockRatioCalcStrategy strategy) {
		strategy.recalcStockRatio(strategy.underlyingLeg);
	}

	static Runnable recalcTaskOf(StockRatioCalcStrategy strategy) {
		return strategy.recalcTask;
	}

	/** The ratio for the leg has come: it is kept for that leg and the stock ratio recalculated on the event thread. */
	static void onRatio(StockRatioCalcStrategy strategy, ComboLeg leg, int ratio) {
		strategy.lastLeg = leg;
		strategy.lastRatio = ratio;
		javax.swing.SwingUtilities.invokeLater(strategy.recalcTask);
	}

}
