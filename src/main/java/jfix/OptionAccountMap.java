package jfix;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import jclient.AppContext;

import jutils.StringUtils;

/**
 * Maps exchange and security type pairs to strings of option account codes.
 */
public class OptionAccountMap extends Hashtable {
  /**
   * Loads mappings from a comma-separated list of exchange, security type
   * and option code triples.
   *
   * @param text
   *            text describing option exchange availability for accounts
   */
  public void load(String text) {
    try {
      // Tokens are read in groups of three. A count that isn't a multiple of three makes nextToken
      // throw, and the catch then logs a warning, keeping the triples already stored.
      StringTokenizer st = new StringTokenizer(text, ",");
      while (st.hasMoreTokens()) {
        String exch = st.nextToken();
        String secType = st.nextToken();
        String options = st.nextToken();

        // "*" expands to the full set of option codes, and "BEST" is stored as "SMART", so lookups
        // must use "SMART".
        if (options.equals("*"))
          options = "bcfmnyv";
        if (exch.equals("BEST"))
          exch = "SMART";
        put(new ExchangeKey(exch, secType), options);
      }
    } catch (Exception ex) {
      StringUtils
          .logWarning("Error parsing option acct str - " + ex);
    }
  }

  public boolean hasOptionAccounts() {
    // This is true when at least one mapping is stored.
    return size() > 0;
  }

  public boolean hasOption(char secObjCode, String optionExch, OrderType type) {
    return getOptionValues(optionExch, type).
      contains(ExchangeCodes.codeOf(secObjCode));
  }

  public boolean containsOption(String exch, OrderType secType, char opt) {
    String optionStr = lookupAcctStr(exch, secType);
    if (optionStr == null)
      return false;
    // This checks the raw character, whereas hasOption compares the converted codes.
    return optionStr.indexOf(opt) >= 0;
  }

  /**
   * Returns a vector that lists the option codes that may be traded through
   * an exchange.
   *
   * @param exch
   *            code for exchange
   * @param type
   *            order type to determine exchange behavior
   * @return list of option codes
   */
  public Vector getOptionValues(String exch, OrderType type) {
    String optionStr = lookupAcctStr(exch, type);
    return toCharList(optionStr);
  }

  /**
   * Converts a string of option characters to a list of option codes.
   *
   * @param optionStr
   *            list of character codes
   * @return list of option codes
   */
  public static Vector toCharList(String optionStr) {
    Vector result = new Vector();
    // A null string throws here, but lookupAcctStr never returns null, so the vector is just empty
    // when no entry matches.
    for (int i = 0; i < optionStr.length(); ++i) {
      char c = optionStr.charAt(i);
      result.add(ExchangeCodes.codeOf(c));
    }
    return result;
  }

  /**
   * Returns a vector that lists the option codes that may be traded through
   * any exchange of a specific order type.
   *
   * @param type
   *            order type to determine exchange behavior
   * @return list of option codes
   */
  public Vector getExchangeValues(OrderType type) {
    Vector result = new Vector();
    String allOptionStr = "";
    String typeStr = type.toString();

    // Strings from every exchange whose type is "*" or matches are concatenated, and the loop
    // below drops the duplicate codes that result.
    Iterator it = entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      String optionType = ((ExchangeKey) entry.getKey()).type;
      if (optionType.equals("*") || optionType.equals(typeStr))
        allOptionStr += (String) entry.getValue();
    }

    // ALL, when allowed, is always listed first.
    if (AppContext.getInstance().allowsAll()) {
      result.add(ExchangeCodes.ALL);
    }
    for (int i = 0; i < allOptionStr.length(); ++i) {
      String code = ExchangeCodes.codeOf(allOptionStr.charAt(i));
      if (!result.contains(code))
        result.add(code);
    }
    return result;
  }

  private static boolean isOptionExchange(String exchCode, OrderType orderType) {
    // The listed exchanges count only for OPTION and STOCK types and fall back to the USOPT entry.
    if (orderType == OrderType.OPTION || orderType == OrderType.STOCK) {
      if (exchCode.equals("SMART")) {
        return true;
      }
      if (exchCode.equals("AMEX")) {
        return true;
      }
      if (exchCode.equals("BOX")) {
        return true;
      }
      if (exchCode.equals("CBOE")) {
        return true;
      }
      if (exchCode.equals("ISE")) {
        return true;
      }
      if (exchCode.equals("PHLX")) {
        return true;
      }
      if (exchCode.equals("PSE")) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns an exchange options string for an exchange and order type.
   *
   * @param exch
   *            code for exchange to look at
   * @param type
   *            order type to determine exchange behavior
   * @return exchange options string
   */
  public String lookupAcctStr(String exch, OrderType type) {
    // The fallback order is the exact exchange and type, then the INDEX default "c", then USOPT
    // for the listed exchanges, then "*" with the type, then "*" with "*".
    String optionAcctStr = (String) get(new ExchangeKey(exch, type.toString()));

    // index options default to code "c"
    if ((optionAcctStr == null) && (type == OrderType.INDEX))
      optionAcctStr = "c";

    // US option exchanges fall back to the USOPT entry
    if ((optionAcctStr == null) && isOptionExchange(exch, type))
      optionAcctStr = (String) get(new ExchangeKey("USOPT", type.toString()));

    if (optionAcctStr == null)
      optionAcctStr = (String) get(new ExchangeKey("*", type.toString()));
    if (optionAcctStr == null)
      optionAcctStr = (String) get(new ExchangeKey("*", "*"));

    // When nothing matches, a warning is logged and the empty string is returned, never null.
    if (optionAcctStr == null) {
      StringUtils.logWarning("Error: can't find optionAcctStr for exch "
        + exch + " and secType " + type);
      optionAcctStr = "";
    }

    return optionAcctStr;
  }
}
