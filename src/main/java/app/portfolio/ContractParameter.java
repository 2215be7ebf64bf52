package app.portfolio;

import jalrotor.def.AccountSpec;

import jclient.Contract2;
import jclient.Instrument2;

import jfix.OrderType;

import jutils.StringUtils;

/**
 * A portfolio entry as its readers see it: quantity, prices and account of one contract. Position
 * holds the values; the entry id and the static number helpers live here. Double.MAX_VALUE means
 * "not set".
 */
public abstract class ContractParameter
{
   /**
    * This flag is static and shared. Every Position, and several other classes in this package,
    * branch on it.
    */
   public static boolean skipChecks;
   public static boolean FALSE_FLAG;

   private int id = Integer.MAX_VALUE;

   public abstract double getPosition();
   public abstract double getAvgCost();
   public abstract double getAvgPrice();
   public abstract double getMarkPrice();
   public abstract double getUnrealizedPnl();
   public abstract double getMarketValue();
   public abstract double getDeliveryPerContract();
   public abstract int getConId();
   public abstract int getRoundedPosition();
   public abstract String getCurrency();
   public abstract String getAccountId();
   public abstract AccountSpec getAccount();
   public abstract Contract2 getContract();
   public abstract void setContract(Contract2 contract);

   /** Entry id given by the portfolio model; Integer.MAX_VALUE until one is given. */
   public int getId()
   {
      return id;
   }

   public void setId(int id)
   {
      this.id = id;
   }

   /** Account and conid: one entry per contract and account. */
   public String getKey()
   {
      AccountSpec account = getAccount();
      return (account == null ? "" : account.getAcctOrGroup()) + ":" + getConId();
   }

   /** The key of this entry, which becomes the model's last received key once it is added. */
   public String getLastKey()
   {
      return getKey();
   }

   public int getConid()
   {
      return getConId();
   }

   public double getQuantity()
   {
      return getPosition();
   }

   public double amount()
   {
      return getPosition();
   }

   public AccountSpec accountSpec()
   {
      return getAccount();
   }

   public double getAccountMarkPrice()
   {
      return getMarkPrice();
   }

   /** A known quantity, zero included. */
   public boolean hasPosition()
   {
      return isValidNumber(getPosition());
   }

   /** A known quantity of zero. */
   public boolean isClosed()
   {
      return hasPosition() && isZeroValue(getPosition());
   }

   public boolean hasValue()
   {
      return getMarketValue() != Double.MAX_VALUE;
   }

   public double marketValue()
   {
      return getMarketValue();
   }

   /** The position's own P&L, used when no market data value is there. */
   public double g()
   {
      return getUnrealizedPnl();
   }

   public boolean N()
   {
      return hasPosition();
   }

   public boolean Q()
   {
      return isClosed();
   }

   /** The contract's symbol; null until the contract is known. */
   public String getSymbol()
   {
      Contract2 contract = getContract();
      return contract == null ? null : contract.symbol();
   }

   /** The contract's security type; null until the contract is known. */
   public OrderType getType()
   {
      Contract2 contract = getContract();
      return contract == null ? null : contract.type();
   }

/*---  static helpers  ---------------------------------------------*/

   public static int toRoundedInt(double value)
   {
      // The MAX_VALUE sentinel maps to Integer.MAX_VALUE, which keeps "unset" recognisable after
      // rounding.
      return value == Double.MAX_VALUE ? Integer.MAX_VALUE : 
             (int)Math.round(value);
   }

   public static boolean isZeroValue(double value)
      {
      return StringUtils.isZero(value);
      }
  
  
   public static boolean isValidNumber(double value)
   {
      // Rejects the sentinel and any value that rounds to Integer.MAX_VALUE.
      return value == Double.MAX_VALUE ? false :
             toRoundedInt(value) == Integer.MAX_VALUE ? false : 
             true;
   }

   public static boolean isNonZeroNumber(double value)
   {
      // True only for a value that is set and is non-zero by StringUtils.isZero.
      return !isZeroValue(value) && isValidNumber(value);
   }

   public static boolean p(double value)
   {
      return isValidNumber(value);
   }

   /** True when newValue brings no change over oldValue for the instrument: equal, or both unset. */
   public static boolean a(Instrument2 instrument, double oldValue, double newValue)
   {
      return oldValue == newValue || (!isValidNumber(oldValue) && !isValidNumber(newValue));
   }
}
