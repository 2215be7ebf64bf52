package talrenex.calc;

import jclient.ClientFormats;
import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

import talrenex.ExecReportElement;

import jutils.StringUtils;
import jutils.DateCalendar;
import jutils.thread.TaskQueue;

import optionmodel.HoverHandler;
import optionmodel.Flags;
import optionmodel.OptionModel;
import optionmodel.VolatilityInfo;

import jfix.VolType;

public class VolatilityCalculator {

	private TaskQueue	m_executor;

	// Lazily created executor for calculation.
	private TaskQueue getExecutor() {
		// Created on the first scheduled calculation, so no queue exists while nothing has been
		// calculable.
		if (m_executor == null) {
			m_executor = TaskQueue.create( "Exec-Vol", 100);
		}
		
		return m_executor;
	}
	
	private AppContext getSession() {
		return AppContext.getInstance();
	}
	

	
	public void scheduleCalc( ExecReportElement detail) {
		// Nothing is queued for records that fail isCalculable.
		if ( ! isCalculable( detail) )
			return;
		
		getExecutor().execute( new ScheduledCalc( this, detail) );
	}
	
	
	/**
	 * All must hold: record present, not excluded, empty or inactive, contract supports
	 * volatility, both prices set (not MAX_VALUE) and a set last useful date.
	 */
	public boolean isCalculable(ExecReportElement detail) {
		if (detail == null)
			return false;
		if (detail.isExcluded() )
			return false;
		if (detail.isEmpty() )
			return false;

		if (detail.isInactive() )
			return false;
		if ( ! detail.getContractInfo().supportsVolatility() )
			return false;
		if (detail.getUnderlyingPrice() == Double.MAX_VALUE)
			return false;
		if (detail.getPrice() == Double.MAX_VALUE)
			return false;

		if ( hasPricing(detail) ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Pricing counts only when a last useful date exists and is set.
	 */
	private boolean hasPricing(ExecReportElement detail) {
		DateCalendar lastUseful = detail.getLastUsefulDate();
		if (lastUseful == null)
			return false;
		if (lastUseful.isSet() )
			return true;
		return false;
	}

	
	/** Get computed volatility.
	 * 
	 * @see #isCalculable(ExecReportElement)
	*/
	public double getVolatility(ExecReportElement rec) {
		// MAX_VALUE when not calculable, not yet computed (null) or failed; results within .001 of
		// zero return 0.
		if ( !isCalculable( rec) )
			return Double.MAX_VALUE;

		if (rec.getImpliedVolatility() == null)
			return Double.MAX_VALUE;
		if (rec.getImpliedVolatility() != Double.MAX_VALUE) {
			if ( StringUtils.approxEquals( rec.getImpliedVolatility(), 0., .001) )
				return 0;
			return rec.getImpliedVolatility();
		} 
		return Double.MAX_VALUE;
	}
	
	/** also returns empty string if no value set */
	public String formatVolatility( ExecReportElement rec) {
		// Empty string means not calculable or not computed yet; "N/A" means the calculation ran
		// but gave no value.
		if ( !isCalculable( rec) )
			return "";
		if (rec.getImpliedVolatility() == null) 
			return "";
		if (rec.getImpliedVolatility() == Double.MAX_VALUE)
			return "N/A";
		
		if (StringUtils.approxEquals( rec.getImpliedVolatility(), 0, .001) )
			return ClientFormats.VOLATILITY_FORMAT.format( 0.0);
		
		return ClientFormats.VOLATILITY_FORMAT.format( rec.getImpliedVolatility() );
	}


	// called from another thread.
	void calculateAsync( final ExecReportElement rec) {
		// The contract lookup runs under the shared StringUtils lock; the listener finishes the
		// calculation once the contract is ready.
		synchronized (StringUtils.getLock() ) {
			getSession().getContractFactory().getContract( rec.getConid(), rec.getContractInfo() ).whenReady( new VolatilityListener( this, rec) );
		}
	}

	
	/**
	 * Returns MAX_VALUE when the option model is missing or the result is NaN or infinite; every
	 * result goes through Flags.normalize.
	 */
	double calcImpliedVolatility( Contract2 ec, double underlyingPrice, double strike, long day) {
		HoverHandler optionModel = ec.getOptionModel();

		if (optionModel == null) {
			StringUtils.logWarning( "Option model not ready for ec:" + ec);
			return Double.MAX_VALUE;
		}
			
		double vol = optionModel.impliedVolatility( underlyingPrice, strike, day);
		if (Double.isNaN(vol) || Double.isInfinite(vol) ) {
			StringUtils.logError( "Volatility calculation failed, volatility=" + vol + " for px/undPx/ec:" + underlyingPrice + "/" + strike + "/" + ec.describe( true) + " modelValid=" + optionModel.isValid() );
			vol = Double.MAX_VALUE;
		}
			
		vol = Flags.normalize( vol, false);
		
		return vol;
	}

	/**
	 * The volatility the order's limit price implies on its contract's option model, in the
	 * session's volatility units; MAX_VALUE without a contract, a limit price or an option model.
	 */
	public VolatilityInfo computeVolatility( Order order) {
		return new VolatilityInfo( calculate( order, order.getLimitPrice()), getSession().getVolatilitySettings().getVolType());
	}

	/**
	 * The volatility the price implies for the order on its contract's option model, in the
	 * session's volatility units; MAX_VALUE without a contract, a price or an option model.
	 */
	public double calculate( Order order, double price) {
		VolType type = getSession().getVolatilitySettings().getVolType();
		Contract2 ec = order.getContract();
		if (ec == null || price == Double.MAX_VALUE || !(ec.getOptionModel() instanceof OptionModel) )
			return Double.MAX_VALUE;
		double underlyingPrice = ((OptionModel) ec.getOptionModel()).getUnderlyingPrice();
		// The model keeps its own expiry when none (0) is given.
		double vol = calcImpliedVolatility( ec, price, underlyingPrice, 0);
		return Flags.normalize( vol, type == VolType.DAILY);
	}

	/** The volatility the order's limit price implies (see computeVolatility). */
	public VolatilityInfo calculate( Order order) {
		return computeVolatility( order);
	}
}
