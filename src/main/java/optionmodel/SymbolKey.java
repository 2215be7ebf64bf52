/*
 * Identifies an instrument by symbol, currency, exchange, security type and underlying conid.
 * Hashing, and equality when guard is zero, use the conid alone, so keys built from different
 * sources match whenever their conids agree, while ordering and toString use the symbol text, with
 * type and exchange appended for typed keys.
 */
package optionmodel;

import jclient.Contract2;

import jfix.OrderType;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public class SymbolKey implements Comparable, DontObfuscate {
   // fields:
   private final String m_symbol;
    
   private final String m_currency;
   private final String m_exchange;
   /**
    * The security type is kept as its string form and converted back on each getSecType call; it
    * is null when the key was built with a null type.
    */
   private final String m_secTypeStr;
   private final int    m_underConid;

   
   public OrderType getSecType() {
      return OrderType.fromString(m_secTypeStr, false);   
   }

   
   public int getUnderConid() {
      return m_underConid;
   }
   
   
   public String getCurrency() {
      return m_currency;
   }

   
   public Object getExchange() {
      return m_exchange;
   }

   
   public String getSymbol() {
      return m_symbol;
   }

   
   // constructors:
   public SymbolKey() {
      // The default key uses type NONE and Integer.MAX_VALUE as conid, with empty symbol and
      // currency and no exchange.
      this(OrderType.NONE, Integer.MAX_VALUE);
   }

   
   // convenience constructor for an empty key
   public SymbolKey(final OrderType secType, final int underConid) {
      this("", "", null, secType, underConid);
   }

   
   public SymbolKey(final SymbolSource symSrc) {
      this(symSrc.getSymbol(), symSrc.getCurrency(), symSrc.getExchange(), symSrc.getSecType(), symSrc.getConid());
   }

   
   public SymbolKey(final Contract2 contr) {
      this(contr.getSymbol(), contr.getCurrency(), contr.getExchange(), contr.getSecType(), contr.getConid());
   }

   
   public SymbolKey(String symbol, String currency, String exchange,
         OrderType secType, int underConid) {
      m_symbol = symbol;
      m_currency = currency;
      m_exchange = exchange;
      m_secTypeStr = (secType != null) ? secType.toString() : null;

      m_underConid = underConid;
      // A zero conid is accepted but logged, since all keys with conid 0 share one hash and, under
      // conid equality, compare equal.
      if (m_underConid == 0) {
         StringUtils.logWarning("Warning: no conid");
      }
   }
   

   
   public int hashCode() {
      return m_underConid;
   }

   
   public boolean equals(Object obj) {
      boolean equal = (obj instanceof SymbolKey);
      if (EquityOptionModelManager.guard == 0) {
         if (equal) {
            final SymbolKey other = (SymbolKey) obj;
            equal = (m_underConid == other.m_underConid);
         }
      }
      return equal; 
   }

   
   public String toString() {
         if (EquityOptionModelManager.guard == 0) {
            if ((getSecType() != null) && (getSecType() != OrderType.NONE)) {
               return m_symbol + " " + getSecType() + " (" + m_exchange + ")";
            }
         }
         return m_symbol;
   }

   
   public int compareTo(Object o) {
      // Orders by display text rather than by conid, e.g. symbol AAA sorts before BBB whatever
      // their conids are.
      return toString().compareTo(o.toString());
   }
   
   
   public OrderType getAlternateSecType() {
   
      final OrderType secType = getSecType();
      if (EquityOptionModelManager.guard == 0) {
         // When guard is zero, a future maps to the future option type and every other type, NONE
         // included, maps to the plain option type.
         if (secType == OrderType.FUTURE) {
            return OrderType.FUTURE_OPTION;
         }
         return OrderType.OPTION;
      }
      return secType;
   }
}
