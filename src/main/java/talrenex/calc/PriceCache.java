/*
 * Caches per-contract close prices and multipliers, and per contract-and-account volatilities, for
 * execution reports. A miss on price or multiplier stores a MAX_VALUE placeholder and starts an
 * asynchronous request, so callers get MAX_VALUE until LastPriceRequest or PnlListener overwrites
 * the entry. The volatility cache is filled synchronously from the current account's portfolio
 * position. marketValue combines the price and multiplier caches and stays MAX_VALUE until both
 * are filled.
 */
package talrenex.calc;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import jclient.AppContext;

import talrenex.ExecPosition;
import talrenex.ExecKey;
import talrenex.ExecReportElement;

import jfix.ConidExchangePair;

import jutils.StringUtils;

import trader.common.data.DataListener;

public class PriceCache {
	public static final double NO_VALUE = Double.MAX_VALUE;

	private final Map volatilityCache = new HashMap();  // Map<String,Double>;
	/**
	 * Keyed by contract id; written here as placeholders and, through package access, by
	 * LastPriceRequest.run.
	 */
	final Map priceCache= new Hashtable();  // Map<Integer,Double>;
	/**
	 * Also keyed by contract id; filled by PnlListener and by LastPriceRequest.contractReady.
	 */
	final Map pnlCache= new Hashtable();  // Map<Integer,Double>;

	private final DataListener	listener = new PnlListener(this);
	
	private AppContext getSession() {
		return AppContext.getInstance();
	}
	
	public ExecKey createPositionKey( ExecPosition p) {
		return new ExecKey( p.getContractKey(), p.getAccountKey() );
	}

	public String keyOf( ExecReportElement rec) {
		return rec.getConid() + "." + rec.getAccount();
	}

	public boolean hasEntry( int conid, String acctNumber) {
		// Builds the same key format as keyOf, for example contract 42 and account "U1" give
		// "42.U1".
		return volatilityCache.containsKey( conid + "." + acctNumber);
	}

	public double getCachedVolatility( ExecReportElement rec) {
		String key = keyOf( rec);
		Double result = (Double) volatilityCache.get( key);
		if (result == null) {
			int conid = rec.getConid();
			AccountSpec acctNumber = AccountSpec.of(rec.getAccount());
			
			// Only the current account's stored volatility is read and cached; for other accounts
			// MAX_VALUE is returned without caching, so each later call checks again.
			if ( StringUtils.isSame( acctNumber, getSession().getCurrentAccount() ) ) {
				double vix = getSession().getPortfolio().getPosition( acctNumber, conid).getStoredVolatility();
				volatilityCache.put( key, vix);
				return vix;
			}
			
			return Double.MAX_VALUE;
		}
		
		return result.doubleValue();
	}
	
	public double requestPrice( ExecReportElement rec) {
	    int conid = rec.getConid();
		Double result = (Double) priceCache.get( conid);
		if (result != null)
			return result.doubleValue();

		// Until LastPriceRequest.run replaces it, later calls find this entry and return MAX_VALUE
		// from the cached path.
		priceCache.put( conid, Double.MAX_VALUE);  // dummy item, don't re-request
		getSession().getContractFactory().getContract( rec.getConid(), rec.getContractInfo() ).whenReady( new LastPriceRequest( this) );  // update coming later
		
		return Double.MAX_VALUE;
	}
	
	public double requestPnl( ExecReportElement rec) {
	    int conid = rec.getConid();
		Double result = (Double) pnlCache.get( conid);
		if (result != null)
			return result.doubleValue();

		pnlCache.put( conid, Double.MAX_VALUE);  // dummy item, don't re-request
		// The multiplier arrives through listener, which overwrites this placeholder with the
		// contract's multiplier.
		ConidExchangePair pair = new ConidExchangePair( rec.getConid(), rec.getExchange() );
		getSession().getContractFactory().requestContract( pair, getSession().getDataSettings().getDataType(), "ExecPnl-multiplier", listener);
		
		return Double.MAX_VALUE;
	}

	/**
	 * The execution's value at the contract's close price: its signed size times that price and
	 * the contract's multiplier; MAX_VALUE while either is not known yet.
	 */
	public double marketValue( ExecReportElement rec) {
		double price = requestPrice( rec);
		double multiplier = requestPnl( rec);
		if (price == NO_VALUE || multiplier == NO_VALUE)
			return NO_VALUE;
		// A sell of size 100 at close 2.5 with multiplier 100 gives -1 * 100 * 2.5 * 100 = -25000.
		double sign = jfix.CharUtils.isBuy( rec.getSide()) ? 1 : -1;
		return sign * rec.getSize() * price * multiplier;
	}
}
