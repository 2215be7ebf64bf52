/*
 * Holds a stored value, NaN until assigned, plus named extended attributes laid out by a
 * descriptor sequence, and create builds the starting attribute set for each asset type. scaled
 * copies the descriptors of any measure into a new one and multiplies the value and the
 * size-dependent numeric attributes by a position scale, leaving rate, price and ratio attributes
 * alone; scale wraps it for this object. scaleExposure derives EXPOSURE from DELTA, and describe
 * renders every attribute on one line for toString.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.Contract.AssetType;
import com.ib.jolt.ref.time.Expiry;

import java.math.BigDecimal;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import riskfeed.api.EADSeqSet;
import riskfeed.api.ExtendedAttributeDescriptor;
import riskfeed.api.RiskMeasureDescriptors;
import riskfeed.api.RiskMeasureITF;
import riskfeed.api.RiskScenarioDescriptors;
import riskfeed.refimpl.ExtAttrSeqMapImplBase;

/** a value plus extended risk attributes such as exposure and the greeks */
public class RiskMeasure extends ExtAttrSeqMapImplBase implements RiskMeasureITF {

	/**
	 * Descriptor sets that create chooses between by asset type; the stock set is the fallback for
	 * any type not matched earlier.
	 */
	public static final EADSeqSet stockDefaults = new EADSeqSet(RiskMeasureDescriptors.DEFAULT_STK_EAD);
	public static final EADSeqSet futuresDefaults = new EADSeqSet(RiskMeasureDescriptors.DEFAULT_FUT_EAD);
	public static final EADSeqSet optionDefaults = new EADSeqSet(RiskMeasureDescriptors.DEFAULT_OPT_EAD);
	public static final EADSeqSet equityIndexDefaults = new EADSeqSet(RiskMeasureDescriptors.DEFAULT_EQUITY_IND_EAD);
	public static final EADSeqSet bondDefaults = new EADSeqSet(RiskMeasureDescriptors.DEFAULT_BOND_EAD);
	/**
	 * NaN marks an unassigned value; a primitive NaN is unequal to itself under ==, so test it
	 * with Double.isNaN.
	 */
	public static final Double missingValue = new Double(Double.NaN);

	private Double value = missingValue;

	public Double getStoredValue() {
		return value;
	}

	public void setStoredValue(Double dbl) {
		value = dbl;
	}

	/** return the stored value, missingValue unless assigned */
	public Double getValue() {
		return value;
	}
	/** return the value or NaN. */
	public double getPrimitiveValue() {
		Double value = this.value;
		boolean ABORT = RiskContext.ABORT;

		// A null stored value gives NaN here instead of failing on unboxing.
		if (!ABORT && value == null) return Double.NaN;
		else return value.doubleValue();
	}

	/**
	 * Sets the EXPOSURE measure to DELTA multiplied by sclScale, or to NaN
	 * when either of them is not a usable number.
	 */
	public void scaleExposure(double sclScale) {
		boolean ABORT = RiskContext.ABORT;

		// Both EXPOSURE and DELTA must be descriptors of this measure; if a name lookup returns
		// null the attributes are left unchanged.
		Object delta = getEADByName(RiskMeasureDescriptors.EXPOSURE.getName());
		if (!ABORT) {
			if (delta == null) return;

			delta = getEADByName(RiskMeasureDescriptors.DELTA.getName());
			if (delta == null) return;

			delta = getExtendedAttribute(RiskMeasureDescriptors.DELTA);
		}
		double deltaValue = (Double)delta;

		// Example: DELTA 0.5 with scale 200 gives EXPOSURE 100.0; a NaN, infinite or
		// Double.MAX_VALUE DELTA or scale gives NaN.
		double exposure = (!isFiniteValue(deltaValue)) ? Double.NaN :
			(!ABORT && !isFiniteValue(sclScale)) ? Double.NaN :
				deltaValue * sclScale;

				this.setExtAttrByEAD(RiskMeasureDescriptors.EXPOSURE, new Double(exposure));
	}//scaleExposure

	/**
	 * Types are tested in order index, futures, option-like, bond or bill, and anything else falls
	 * through to the stock defaults; index and stock both start with DELTA 1.0 and NaN exposure
	 * and historical volatility.
	 */
	public static RiskMeasure create(AssetType atype, Expiry expiry, ContractDetails cparm) {
		boolean ABORT = RiskContext.ABORT;

		if (!ABORT && AssetType.IND.equals(atype)) {
			RiskMeasure measure = new RiskMeasure(equityIndexDefaults);
			measure.setExtAttrByEAD(RiskMeasureDescriptors.EXPOSURE, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.DELTA, new Double(1.0));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.HISTORICAL_VOLATILITY, new Double(Double.NaN));
			if (!ABORT) {
				// cparm is dereferenced for index and stock types; the leverage return factor is
				// the price variance ratio, or 1.0 when the contract has no price variance.
				if (cparm.getPriceVariance() != null ) {
					measure.setExtAttrByEAD(RiskMeasureDescriptors.LEVERAGE_RETURN_FACTOR, new Double(cparm.getPriceVariance().ratio()));
				}
				else measure.setExtAttrByEAD(RiskMeasureDescriptors.LEVERAGE_RETURN_FACTOR, new Double(1.0));
			}//if !ABORT

			return measure;
		}//atype==INDEX

		else if (!ABORT && AssetType.FUT.equals(atype)) {
			// Futures use ContractRiskParams over the futures defaults and the contract details,
			// with the expiry set on it.
			ContractRiskParams measure = new ContractRiskParams(futuresDefaults, cparm);
			measure.setExpiry(expiry);
			return measure;
		}//atype==FUT

		else if (!ABORT && Contract.isLikeOpt(atype)) {
			// Every greek starts as NaN, the same marker used for a missing value, and BASE_DATE
			// holds the expiry.
			RiskMeasure measure = new RiskMeasure(optionDefaults);
			measure.setExtAttrByEAD(RiskMeasureDescriptors.EXPOSURE, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.DELTA, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.GAMMA, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.THETA, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.VEGA, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.RHO, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.FUGIT, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.IMPLIED_VOLATILITY, new Double(Double.NaN));
			measure.setExtAttrByEAD(RiskMeasureDescriptors.BASE_DATE, expiry);

			return measure;
		}//atype==OPT

		else if (!ABORT && (AssetType.BOND.equals(atype) || AssetType.BILL.equals(atype))) {
			return new BondRiskMeasure();
		}//atype==BOND or BILL

		/* defaults=STK */
		RiskMeasure measure = new RiskMeasure(stockDefaults);
		measure.setExtAttrByEAD(RiskMeasureDescriptors.EXPOSURE, new Double(Double.NaN));
		measure.setExtAttrByEAD(RiskMeasureDescriptors.DELTA, new Double(1.0));
		measure.setExtAttrByEAD(RiskMeasureDescriptors.HISTORICAL_VOLATILITY, new Double(Double.NaN));
		if (!ABORT) {
			if (cparm.getPriceVariance() != null ) {
				measure.setExtAttrByEAD(RiskMeasureDescriptors.LEVERAGE_RETURN_FACTOR, new Double(cparm.getPriceVariance().ratio()));
			}
			else measure.setExtAttrByEAD(RiskMeasureDescriptors.LEVERAGE_RETURN_FACTOR, new Double(1.0));
		}//if !ABORT
		return measure;
	}//create




	public RiskMeasure(EADSeqSet eadSet) {
		super(eadSet);
	}


	/**
	 * The descriptors of rm are copied into a new sequence so the result has the same layout index
	 * for index; the second loop relies on this when it reads rm and writes updatedRM at the same
	 * i.
	 */
	public static RiskMeasureITF scaled(RiskMeasureITF rm, BigDecimal sclScale, MarketRule rule) {
		boolean ABORT = RiskContext.ABORT;
		// make new riskmeasure duplicating the EADS of old one
		double scale = sclScale.doubleValue();
		double exposureScale=1.0;

		ExtendedAttributeDescriptor[] eads = new ExtendedAttributeDescriptor[rm.getNumEAD()];
		for (int i=0; i<rm.getNumEAD(); i++) {
			eads[i] = rm.getEADByIndex(i);
			if (ABORT) break;
		}//for loop

		EADSeqSet eadseq = new EADSeqSet(eads);
		RiskMeasure updatedRM = new RiskMeasure(eadseq); // new measure over the copied descriptors

		// The value is rm's value times scale, with a zero scale forced to 0.0 so a NaN value
		// becomes zero; e.g. value 12.5 with scale -2 gives -25.0.
		if (ABORT) exposureScale = scale * 0.0;
		else if (scale == 0.0) exposureScale = 0.0; // a zero scale gives a zero value
		else
			exposureScale = rm.getValue() * scale;

		updatedRM.setStoredValue(Double.valueOf(exposureScale));

		// set all its values by scaling
		for (int i=0; !ABORT && i<rm.getNumEAD(); i++) {
			ExtendedAttributeDescriptor ead = updatedRM.getEADByIndex(i);


			// Attributes listed here are never multiplied by the scale.
			boolean isSpecial = ead.equals(RiskMeasureDescriptors.FUGIT) ? true :
				ead.equals(RiskScenarioDescriptors.VOLATILITY) ? true :
					ead.equals(RiskScenarioDescriptors.INTEREST_RATE) ? true :
						ead.equals(RiskScenarioDescriptors.PRICE) ? true :
							ead.equals(RiskMeasureDescriptors.DURATION) ? true :
								ead.equals(RiskMeasureDescriptors.CONVEXITY) ? true :
                                    ead.equals(RiskMeasureDescriptors.LEVERAGE_RETURN_FACTOR) ? true : false;

			Object xattr = rm.getExtendedAttribute(ead);
			// Only Double and BigDecimal attributes are scaled; any other type, such as an expiry,
			// is copied by reference.
			boolean scalable = (xattr instanceof Double || xattr instanceof BigDecimal) && !isSpecial;

			if (scalable) {
				if (xattr instanceof Double) {
                    Double val = (Double)xattr;
					updatedRM.setExtAttrByIndex(i,
                            new Double((scale == 0.0) ? 0.0 : val.doubleValue() * scale));
				}
				else if (xattr instanceof BigDecimal) {
					BigDecimal bd = (BigDecimal)xattr;
					// The BigDecimal is rebuilt from a double product, so it carries binary
					// floating-point digits, not the original decimal scale.
					updatedRM.setExtAttrByIndex(i,
							new BigDecimal((scale == 0.0) ? 0.0 : bd.doubleValue() * scale));
				}
			}//if scalable
			else if (scale < 0.0) {
				// With a negative scale duration and convexity change sign without being
				// multiplied, e.g. duration 4.2 with scale -3 becomes -4.2; other special
				// attributes are copied unchanged.
				boolean durationIsInterestRateRealm = ead.equals(RiskMeasureDescriptors.DURATION);
				if (durationIsInterestRateRealm || ead.equals(RiskMeasureDescriptors.CONVEXITY))
				{
					// invert the duration and convexity
					Double dbl = (Double)xattr;
					updatedRM.setExtAttrByIndex(i, new Double(dbl.doubleValue() * -1.0));
				}
                else updatedRM.setExtAttrByIndex(i, xattr);
			}//if sclScale < 0
			else {
				updatedRM.setExtAttrByIndex(i, xattr);
			}//copied unchanged

			if (ABORT) break;
		}//for All EAD loop

		return updatedRM;
	}//scaled


	/**
	 Scale this riskmeasure object. It returns a new riskmeasure with the given sclScale:
	 the value and the numeric attributes other than fugit, volatility, interest rate, price,
	 duration, convexity and leverage return factor are multiplied by the scale. With a
	 negative scale duration and convexity are negated; all other attributes are copied.
	 */
	public RiskMeasure scale(BigDecimal sclScale, MarketRule rule) {
		return (RiskMeasure)RiskMeasure.scaled(this, sclScale, rule);
	}

	public String describe() {
		boolean ABORT = RiskContext.ABORT;

		StringBuilder bld = new StringBuilder();
		bld.append("RiskMeasure: value=" + getValue() + " ");
		for (int i=0; i<getNumEAD(); i++) {
			ExtendedAttributeDescriptor desc = getEADByIndex(i);
			String easname = desc.getName();

			// Names are cut to their first three characters, so descriptors sharing a prefix print
			// alike; Double values go through StringUtils.formatDouble.
			easname = easname.substring(0, Math.min(3, easname.length()));
			bld.append(easname + "=");
			if (ABORT) break;
			Object xattr = getExtendedAttributeByIndex(i);

			if (xattr == null) bld.append("null ");
			else if (xattr instanceof Double) {
				Double dbl = (Double)xattr;
				bld.append(StringUtils.formatDouble(dbl.doubleValue())
						+ " ");
			}
			else bld.append(xattr.toString() + " ");

		}//for loop
		return bld.toString();
	}//describe

	@Override
	public String toString() {
		return describe();
	}

	/** false for NaN, infinities and Double.MAX_VALUE */
	private boolean isFiniteValue(double value) {
		boolean ABORT = RiskContext.ABORT;

		boolean success = false;

		success = (value == Double.MAX_VALUE) ? false :
			(ABORT) ? true :
				(Double.isNaN(value)) ? false :
					(Double.isInfinite(value)) ? false : true;

		return success;
	}//isFiniteValue
}//class RiskMeasure
