/*
 * Maps an exchange name to a '|'-joined list of normalized order-type names parsed from
 * configuration text. It then answers whether an exchange accepts a given order type.
 */
package jfix;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import jibtypes.TypeRegistry;

import jutils.StringUtils;

/**
 * Abstracts mapping from ticker to deep mode exchanges.
 */
public class DeepExchangeMap {
  /**
   * Keys are exchange names and values are the joined type lists. A repeated exchange keeps only
   * its last entry.
   */
  private final Map entries = new HashMap();

  /** Constructs an empty map */
  public DeepExchangeMap() {
  }

  /**
   * Constructs an object that determines matches to the input string.
   *
   * @param inputPairs
   *            comma-separated entries of the form exchange/type|type
   */
  public DeepExchangeMap(String inputPairs,
      int length) {
    // Nothing is parsed for empty input or a length below 2. The map then stays empty, so
    // matchesExchange rejects every exchange that TypeRegistry does not know.
    if (!StringUtils.isNotEmpty(inputPairs))
      return;
    if (length >= 2) {
      StringTokenizer lines = new StringTokenizer(inputPairs, ",");
      while (lines.hasMoreElements()) {
        String next = (String) lines.nextElement();

        int lineEnd = next.indexOf('/');

        // Entries with no '/' or starting with '/' are skipped. For "ISE/OPT|STK" the key is
        // "ISE", and OPT and STK each pass through formatSymbol before being rejoined with '|'.
        if (lineEnd > 0) {
          String right = next.substring(lineEnd + 1);
          StringBuffer options = new StringBuffer();

          while (true) {
            int optionSep = right.indexOf('|');
            if (optionSep < 0)
              break;

            String optionType = right.substring(0, optionSep);
            optionType = OrderType.
              formatSymbol(optionType);
            options.append(optionType);
            options.append('|');

            right = right.substring(optionSep + 1);
          }
          String optionType = OrderType.
            formatSymbol(right);
          options.append(optionType);
          entries.put(next.substring(0,
            lineEnd), options.toString());
        }
      }
    }
  }

  /** Indicates whether the given exchange qualifies under this filter. */
  public boolean matchesExchange(String exchange, OrderType type) {
    if (StringUtils.isNotEmpty(exchange) && TypeRegistry.isKnownType(exchange))
      return true;

    if (entries.size() > 0) {
      String modes = (String) entries.get(exchange);
      if (modes == null)
        return false;
      // A "*" anywhere in the list admits every type. Otherwise the type's name must occur as a
      // substring of the joined list.
      if (modes.indexOf("*") != -1)
        return true;
      return modes.indexOf(type.toString()) != -1;
    }

    return false;
  }

  /** Debugging method. */
  @Override
  public String toString() {
    return "DeepExchangeMap [" + entries + "]";
  }
}
