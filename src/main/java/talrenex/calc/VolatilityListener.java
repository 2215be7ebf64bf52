/*
 * Computes an execution's implied volatility once its contract and option model are ready, then
 * writes it back into the report element. contractReady calculates at once when a model exists,
 * otherwise it registers as user and requests one. modelAvailable calculates if the model is
 * valid, otherwise it waits for change events until stateChanged sees a valid model.
 */
package talrenex.calc;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ModelRequester;
import jclient.ContractUser;
import jclient.Contract2;

import talrenex.ExecReportElement;

import optionmodel.HoverHandler;
import optionmodel.Flags;

import trader.common.data.DataListener;

class VolatilityListener implements DataListener, ModelRequester, ContractUser, ChangeListener {
	private final double	strike, underlyingPrice;
	private final long		expiry;
	private final ExecReportElement request;
	private Contract2 ec;
	final VolatilityCalculator owner;

	public VolatilityListener(VolatilityCalculator owner, ExecReportElement _detail) {
		this.owner = owner;
		request = _detail;
		
		// Values are captured at construction, so the result uses the element's prices and expiry
		// from when the task ran.
		underlyingPrice = request.getPrice();
		strike = request.getUnderlyingPrice();
		expiry = request.getExpiryTime();
	}

	public void contractReady(Contract2 _ec) {
		ec = _ec;
		
		Flags flags = Flags.instance();
		if ( flags.hasModel( _ec) ) {
			onReady();
			return;
		}
		
		_ec.addUser( this);
		
		flags = Flags.instance();
		
		flags.requestModel( this, _ec);
	}

	public void modelAvailable(HoverHandler m, ModelRequester requester) {
		if (m.isValid() ) {
			onReady();
			return;
		}
		m.addChangeListener( this, true);
	}

	public void stateChanged( ChangeEvent ev) {
		HoverHandler m = ec.getOptionModel();
		
		if (m == null)
			return;
		if ( ! m.isValid() )
			return;

		onReady();
			
		m = ec.getOptionModel();

		// The listener is dropped after the first valid model, so one calculation happens per
		// request.
		m.removeChangeListener( this);
	}

	private void onReady() {
		double vol = owner.calcImpliedVolatility( ec, underlyingPrice, strike, expiry);
			
		// set it back into the report element
		request.setImpliedVolatility( new Double( vol), true);
			
		ec.removeUser( this);
	}
}
