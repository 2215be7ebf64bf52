/*
 * Holds fixed string codes as named constants and has no behaviour. They are numeric codes from -2
 * to 5, single letters, and the multi-letter codes TSL, LT, VO, TMIT, TLIT and NR.
 */
package jfix;

public class SecDefCodes {
   public static final String NEG_TWO = "-2";
   public static final String NEG_ONE = "-1";
   public static final String ZERO = "0";
   public static final String ONE = "1";
   public static final String TWO = "2";
   public static final String THREE = "3";
   public static final String FOUR = "4";
   public static final String CODE_E = "E";
   public static final String CODE_F = "F";
   public static final String CODE_V = "V";
   public static final String CODE_Q = "Q";
   public static final String FIVE = "5";
   public static final String CODE_B = "B";
   public static final String CODE_T = "T";
   public static final String CODE_TSL = "TSL";
   public static final String CODE_P = "P";
   public static final String CODE_K = "K";
   public static final String CODE_U = "U";
   public static final String CODE_A = "A";
   public static final String CODE_J = "J";
   public static final String CODE_LT = "LT";
   public static final String CODE_VO = "VO";
   public static final String CODE_TMIT = "TMIT";
   public static final String CODE_TLIT = "TLIT";
   public static final String CODE_NR = "NR";
}
