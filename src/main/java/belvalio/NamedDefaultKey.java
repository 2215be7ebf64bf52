/*
 * Identifies an order default by a text key made of its parent name and name joined by a
 * semicolon. The key is resolved lazily against the root link of the context's order default set.
 * The resolved default is cached in a transient field, so only the key text is kept when the
 * object is serialized, and reset clears the cache so the next lookup resolves again. Validity,
 * display text and contract matching all go through the same lazy lookup.
 */
package belvalio;

import feature.namedef.NamedDefaults;

import jclient.AppContext;
import jclient.Contract2;

import jfix.CsvTokenizer;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public class NamedDefaultKey implements DontObfuscate {
   
   private static final String SEP = ";";
   
   private static AppContext getClient() {
      return AppContext.getInstance();
   }

   private static OrderDefaultLink getDefaultLink() {
      if (getClient().getOrderDefaultSet() == null) {
         return null;
      }
      return getClient().getOrderDefaultSet().getRootLink();
   }
   
   private transient OrderDefault m_orderDefault;
   /**
    * The format is parent;name, with null parts turned into empty text. For example, parent STK
    * and name Lmt give STK;Lmt, and a default with no parent gives ;Lmt.
    */
   private String m_defaultKey;
   
   private NamedDefaultKey() {}
   
   public NamedDefaultKey(String key) {
      m_defaultKey = key;
   }

   public NamedDefaultKey(OrderDefault dflt) {
      m_orderDefault = dflt;
      m_defaultKey = StringUtils.notNull(dflt.getParentName()) + SEP + StringUtils.notNull(dflt.getName());
   }
   
   public OrderDefault getOrderDefault() {
      if (m_orderDefault == null) {
         try {
            // The first token is the parent name and the second is the default name. Any exception
            // from parsing or lookup is logged and leaves the cache null.
            CsvTokenizer toker = new CsvTokenizer(m_defaultKey, NamedDefaultKey.SEP);
            String parentName = toker.nextToken();
            String dfltName = toker.nextToken();
            OrderDefaultLink defaultLink = null;
            
            if (StringUtils.isNotEmpty(parentName)) {
               
               defaultLink = getDefaultLink().find(parentName, dfltName);
            }
            
            else if (StringUtils.isNotEmpty(dfltName)) {
               defaultLink = getDefaultLink();
               if (defaultLink != null) {
                  defaultLink = getDefaultLink().find(parentName, dfltName);
               }
            }
            // A failed lookup leaves m_orderDefault null, so each later call tries the lookup
            // again and logs the invalid key again.
            m_orderDefault = (defaultLink == null) ? null : defaultLink.getOrderDefault();
            
         } catch (Exception e) {
            StringUtils.logException(e);
         } finally {
            if (m_orderDefault == null)
               StringUtils.logError("Invalid Order default key: " + m_defaultKey);
         }
      }
      return m_orderDefault;
   }
   
   public boolean isValid() {
      OrderDefault dflt = getOrderDefault();
      return (dflt == null ? false : NamedDefaults.isValid(dflt));
   }
   
   @Override
   public String toString() {
      OrderDefault dflt = getOrderDefault();
      return (dflt == null ? null : OrderDefaultLink.getDisplayName(getOrderDefault()));
   }
   
   public void reset() {
      m_orderDefault = null;
   }
   
   public boolean appliesTo(Contract2 contract) {
      // An empty parent name matches every contract. Otherwise the parent name must equal the
      // contract's security type after NamedDefaults normalizes it.
      return StringUtils.isEmpty(getOrderDefault().getParentName())
          || StringUtils.isEqual(getOrderDefault().getParentName(), NamedDefaults.normalizeSecType(contract.getSecType().toString()));
   }

   /** The key of an order default, or of a key's text; null for null. */
   public static NamedDefaultKey of(Object value) {
      if (value == null) {
         return null;
      }
      return value instanceof OrderDefault ? new NamedDefaultKey((OrderDefault) value) : new NamedDefaultKey(value.toString());
   }

   /**
    * Opens an order from the key's default for the contract (the page's default contract when it
    * is null) through the session's hotkey handler, as a hotkey's order does.
    */
   public static void apply(NamedDefaultKey key, Contract2 contract) {
      trader.common.hotkey.HotkeyHandler handler = getClient().getHotkeyDispatch().getHotkey();
      if (handler instanceof trader.common.hotkey.BaseHotkeyHandler) {
         ((trader.common.hotkey.BaseHotkeyHandler) handler).prepareOrder(new jclient.OrderCreator(trader.order.OrderSource.DEFAULT), key, contract, null);
      }
   }
}
