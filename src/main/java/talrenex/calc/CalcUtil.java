package talrenex.calc;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import talrenex.ExecReportElement;

import jutils.StringUtils;

public class CalcUtil {
	/**
	 * Two decimals and at least one integer digit, no grouping: 1234.5 formats as "1234.50" and
	 * 0.5 as "0.50".
	 */
	private static final NumberFormat f = new DecimalFormat( "########0.00");
	
	private CalcUtil() {
	}
	
	/**
	 * 
	 * @return Double.MAX_VALUE if it is not even possible to return the value from the calculator or no value is set. 0 if the uncalculated value is less than .001. Otherwise returns the uncalculated value.
	 */
	public static double getValue( ExecReportElement rec) {
		// Null, empty or model-not-ready records give MAX_VALUE, the no-value sentinel.
		if (isUsable( rec) ) {
			double value = rec.getRawValue();
			// MAX_VALUE passes through unchanged; values within .001 of zero come back as exactly
			// 0.
			if (value == Double.MAX_VALUE)
				return Double.MAX_VALUE;
			else if (StringUtils.approxEquals( value, 0, .001) )
				value = 0;
			return value;
		}
		return Double.MAX_VALUE;
	}

	/** Returns empty string if no value set */
	public static String formatValue( double value) {
		// MAX_VALUE is the no-value sentinel, so it never reaches the formatter.
		if (value == Double.MAX_VALUE)
			return "";
		return f.format( value);
	}

	/** returns whether Model is ready and there is an exec record. */
	private static boolean isUsable(ExecReportElement rec) {
		if (rec == null)
			return false;
		if (rec.isEmpty() ) {
			return false;
		}
		
		return rec.getContractInfo().isModelReady();
	}
}
