package feature.fx.cell;

import jclient.Contract2;

/**
 * The content of an FX cell: the kind (its contracts) and the market it quotes. The empty entry marks
 * a free cell, which is the one a dropped pair goes to.
 */
public class MenuEntry
{
  public static final MenuEntry EMPTY = new MenuEntry(CellKind.EMPTY, null, "", false);

  private final CellKind kind;
  private final Market market;
  private final String name;

  public MenuEntry(CellKind kind, Contract2 contract, String name, boolean inverted)
  {
    this.kind = kind;
    this.market = new Market(contract);
    this.name = name;
  }

  public static MenuEntry forContract(Contract2 contract, boolean inverted)
  {
    return new MenuEntry(new CellKind(new Contract2[] { contract }), contract, String.valueOf(contract), inverted);
  }

  public CellKind getKind()
  {
    return kind;
  }

  public Market getMarket()
  {
    return market;
  }

  public String getName()
  {
    return name;
  }

  /** A free cell: it holds no pair yet. */
  public boolean isEnabled()
  {
    return kind == CellKind.EMPTY;
  }

  public String toString()
  {
    return name;
  }

  /** The market a cell quotes. */
  public static class Market
  {
    private final Contract2 contract;

    public Market(Contract2 contract)
    {
      this.contract = contract;
    }

    public Contract2 getContract()
    {
      return contract;
    }
  }
}
