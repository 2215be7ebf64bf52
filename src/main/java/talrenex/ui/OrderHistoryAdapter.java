/*
 * Wraps one execution report as a ContractDescriptor. The symbol, strike, expiry, right, exchange,
 * currency, conid and display name pass straight through to the report. The security type serves
 * as both the order type and the underlying order type, and the multiplier is fixed at "1". The
 * market rule is looked up from the application's rules on each call.
 */
package talrenex.ui;

import java.util.List;

import jclient.AppContext;

import talrenex.ExecReportElement;

import jfix.ContractDescriptor;
import jfix.OrderType;

import jibtypes.ContractTypeInfo;

import jmarketrules.MarketRule;

import jsecdef.SecDefAttributes;
import jsecdef.SecDefInfo;
import jsecdef.SecDefOptions;
import jsecdef.SecDefSummary;

/**
 * Exposes an ExecReportElement as a ContractDescriptor; values the report
 * does not carry are returned as null, zero or false.
 */
public class OrderHistoryAdapter implements ContractDescriptor {

	/**
	 * Read on every getter call, so no report value is captured at construction.
	 */
	private final ExecReportElement report;
	
	public OrderHistoryAdapter(ExecReportElement ere) {
		this.report = ere;
	}

	@Override
	public String getSymbol() {
		return this.report.getSymbol();
	}

	@Override
	public double getStrike() {
		return this.report.getStrike();
	}

	@Override
	public String getExpiry() {
		return this.report.getExpiry();
	}

	@Override
	public String getMaturity() {
		return this.report.getMaturity();
	}

	@Override
	public char getRight() {
		return this.report.getRight();
	}

	@Override
	public OrderType getOrderType() {
		// The report's security type is returned as the order type, and getUnderlyingOrderType
		// returns the same value.
		return this.report.getSecType();
	}
	
	@Override
	public String getExchange() {
		return this.report.getExchange();
	}

	@Override
	public String getCurrency() {
		return this.report.getCurrency();
	}

	@Override
	public String getLocalSymbol() {
		return this.report.getLocalSymbol();
	}

	@Override
	public String getTradingClass() {
		return this.report.getTradingClass();
	}

	@Override
	public String getMultiplier() {
		// The report is not consulted, so every adapter reports a multiplier of "1".
		return "1";
	}

	@Override
	public String getPrimaryExchange() {
		return null;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public int getConid() {
		return this.report.getConid();
	}

	@Override
	public int getUnderlyingConid() {
		// Zero rather than the report's conid, unlike getUnderlyingSymbol, which reuses the
		// report's symbol.
		return 0;
	}

	@Override
	public MarketRule getMarketRule() {
		// Looked up by conid and exchange through the application's market rules on each call;
		// nothing is cached here.
		return AppContext.getInstance().getMarketRules().findRule(this.getConid(), this.getExchange());
	}
	
	@Override
	public String getCompanyName() {
		return null;
	}

	@Override
	public String getIndustry() {
		return null;
	}

	@Override
	public String getCategory() {
		return null;
	}

	@Override
	public String getSubcategory() {
		return null;
	}

	@Override
	public SecDefInfo getSecDefInfo() {
		return null;
	}

	@Override
	public SecDefAttributes getSecDefAttributes() {
		return null;
	}

	@Override
	public String getTimeZone() {
		return null;
	}

	@Override
	public String getTradingHours() {
		return null;
	}

	@Override
	public String getLiquidHours() {
		return null;
	}

	@Override
	public String getValidExchanges() {
		return null;
	}

	@Override
	public ContractTypeInfo getContractTypeInfo() {
		return null;
	}

	@Override
	public OrderType getUnderlyingOrderType() {
		return this.report.getSecType();
	}

	@Override
	public String getUnderlyingExchange() {
		return null;
	}

	@Override
	public String getContractMonth() {
		return null;
	}

	@Override
	public String getLongName() {
		return null;
	}

	@Override
	public String getUnderlyingSymbol() {
		// getSymbol and getUnderlyingSymbol both return the same report value.
		return this.report.getSymbol();
	}

	@Override
	public String getDisplayName() {
		return this.report.getDisplayName();
	}

	@Override
	public String getIsin() {
		return null;
	}

	@Override
	public String getCusip() {
		return null;
	}

	@Override
	public String getSecIdType() {
		return null;
	}

	@Override
	public String getSecId() {
		return null;
	}

	@Override
	public String getComboDescription() {
		return null;
	}

	@Override
	public String getNotes() {
		return null;
	}

	@Override
	public String getMarketName() {
		return null;
	}

	@Override
	public boolean isCombo() {
		// Every wrapped execution is reported as a single contract, and getComboLegs returns null
		// to match.
		return false;
	}

	@Override
	public String getEvRule() {
		return null;
	}

	@Override
	public SecDefSummary getSecDefSummary() {
		return null;
	}

	@Override
	public SecDefOptions getSecDefOptions() {
		return null;
	}

	/**
	 * Null, not an empty list, so callers that iterate the legs must check for null first.
	 */
	@Override
	public List getComboLegs() {
		return null;
	}

	@Override
	public boolean isDerivative() {
		return false;
	}
}
