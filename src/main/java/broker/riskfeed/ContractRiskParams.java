/*
 * Keeps risk measures for one contract, starting with exposure, rho and fugit as NaN, gamma and
 * theta as zero and delta as 1. Delta is then replaced by the growth factor exp(rate × years),
 * using the settlement currency's rate curve and the time to the last trading date. Setting a base
 * date stores it and recalculates delta at once, so the years are counted from that date. Without
 * a base date, yearsUntil on the last trading date supplies the years.
 */
package broker.riskfeed;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;

import java.util.GregorianCalendar;

import optionmodel.InterestRates;
import optionmodel.RateCurve;

import riskfeed.api.ContractParameterDescriptors;
import riskfeed.api.EADSeqSet;
import riskfeed.api.RiskMeasureDescriptors;

public class ContractRiskParams extends RiskMeasure
{

  private final ContractParameter contractParameter;

  public ContractRiskParams(EADSeqSet eadSet, ContractParameter contractParameter)
  {
    super(eadSet);
    // These seeds are what a reader sees until recalculateDelta replaces delta; the other measures
    // are never changed by this class.
    setExtAttrByEAD(RiskMeasureDescriptors.EXPOSURE, new Double(Double.NaN));
    setExtAttrByEAD(RiskMeasureDescriptors.DELTA, new Double(1.0D));
    setExtAttrByEAD(RiskMeasureDescriptors.GAMMA, new Double(0.0D));
    setExtAttrByEAD(RiskMeasureDescriptors.THETA, new Double(0.0D));
    setExtAttrByEAD(RiskMeasureDescriptors.RHO, new Double(Double.NaN));
    setExtAttrByEAD(RiskMeasureDescriptors.FUGIT, new Double(Double.NaN));
    this.contractParameter = contractParameter;
  }

  
  public void setExpiry(Expiry baseDate)
  {
    setExtAttrByEAD(RiskMeasureDescriptors.BASE_DATE, baseDate);
    recalculateDelta();
  }

  
  /**
   * Worked example: a rate of 0.05 over 2 years gives exp(0.10) ≈ 1.105, which is stored as delta.
   */
  public void recalculateDelta() {
	    double delta;
	    try {
	      Currency currency = (Currency)this.contractParameter.getExtendedAttribute(ContractParameterDescriptors.SETTLEMENT_CURRENCY);
	      String ccy = (currency == null) ? null : currency.toString();
	      RateCurve curve = InterestRates.getInstance().getCurve(ccy);
	      GregorianCalendar lastTradingDate = (GregorianCalendar)this.contractParameter.getExtendedAttribute(ContractParameterDescriptors.LAST_TRADING_DATE);
	      Expiry baseDate = (Expiry)this
	        .getExtendedAttribute(RiskMeasureDescriptors.BASE_DATE);
	      if (baseDate == null) {
	        double years = optionmodel.Expiry.yearsUntil(lastTradingDate);
	        double rate = curve.getRate(years);
	        // A curve rate of Double.MAX_VALUE gives NaN rather than an overflowing exponential.
	        delta = (rate == Double.MAX_VALUE) ? Double.NaN : 
	          Math.exp(rate * years);
	      } else {
	        double years = Expiry.getYearsTillExpiry(baseDate.cal(), lastTradingDate);
	        double rate = curve.getRate(years);
	        delta = (rate == Double.MAX_VALUE) ? Double.NaN : 
	          Math.exp(rate * years);
	      } 
	    } catch (Exception e) {
	      delta = 1.0D;
	    } 
	    setExtAttrByEAD(RiskMeasureDescriptors.DELTA, new Double(delta));
	  }
}
