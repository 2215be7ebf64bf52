package feature.fx;

import java.io.Serializable;

import jclient.Contract2;

import feature.fx.cell.CellKind;
import feature.fx.cell.MenuEntry;

/** The saved content of one FX cell: the currency pair it shows, or nothing. */
public class CellLoader implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final CellLoader EMPTY = new CellLoader(null, null);

  private final String symbol;
  private final String currency;

  public CellLoader(String symbol, String currency)
  {
    this.symbol = symbol;
    this.currency = currency;
  }

  public static CellLoader firstDefault()
  {
    return new CellLoader("EUR", "USD");
  }

  public static CellLoader secondDefault()
  {
    return new CellLoader("GBP", "USD");
  }

  public static CellLoader thirdDefault()
  {
    return new CellLoader("USD", "JPY");
  }

  public static CellLoader fourthDefault()
  {
    return new CellLoader("USD", "CHF");
  }

  public static CellLoader fifthDefault()
  {
    return new CellLoader("USD", "CAD");
  }

  public static CellLoader sixthDefault()
  {
    return new CellLoader("AUD", "USD");
  }

  public static CellLoader seventhDefault()
  {
    return new CellLoader("EUR", "GBP");
  }

  public boolean isEmpty()
  {
    return symbol == null;
  }

  /** The pair as symbol.currency, e.g. EUR.USD; empty for an empty cell. */
  public String getPair()
  {
    return isEmpty() ? "" : symbol + "." + currency;
  }

  /** What a cell loaded from this shows; the contract of the pair is looked up when it is traded. */
  public MenuEntry createEntry()
  {
    if (isEmpty())
      return MenuEntry.EMPTY;
    return new MenuEntry(new CellKind(new Contract2[0]), null, getPair(), false);
  }

  public String toString()
  {
    return getPair();
  }
}
