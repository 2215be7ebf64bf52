package jfix;

/**
 * Maps commission type characters '1' to '3' to names and back. toName returns "???" for any other
 * character.
 */
public class CommissionType {

 	public final static char HELP_DESK_CODE = '1';
 	public final static char REGULAR_CODE = '2';
 	public final static char NO_COMMISSION_CODE = '3';
 	public final static String HELP_DESK_NAME = "HelpDeskCommission";
 	public final static String REGULAR_NAME = "RegularCommission";
 	public final static String NO_COMMISSION_NAME = "NoCommission";
 	
 	public static String toName(char type) {
 		switch (type) {
		case '1':
			return HELP_DESK_NAME;
		case '2':
			return REGULAR_NAME;
		case '3':
			return NO_COMMISSION_NAME;
		default: return "???";
		}
 	}
 	
 	public static char toCode(String name) {
 		// Null input and any unmatched name both fall back to HELP_DESK_CODE; matching uses
 		// case-sensitive equals.
 		if (name == null)
 			return HELP_DESK_CODE;
 		if (name.equals(HELP_DESK_NAME))
 			return HELP_DESK_CODE;
 		if (name.equals(REGULAR_NAME))
 			return REGULAR_CODE;
 		if (name.equals(NO_COMMISSION_NAME))
 			return NO_COMMISSION_CODE;
 		return HELP_DESK_CODE;
 	}
 	
}
