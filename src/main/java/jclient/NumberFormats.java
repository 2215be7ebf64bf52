package jclient;

import java.text.NumberFormat;

/** The chart formats under the name the indicator axes use; they are ContractFormats'. */
public class NumberFormats {

    public static final NumberFormat FRACTIONAL = ContractFormats.FRACTIONAL;

    public static final NumberFormat DECIMAL = ContractFormats.DECIMAL;
}
