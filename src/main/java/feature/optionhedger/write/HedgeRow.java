/*
 * Holds one option position row of the write table: the option contract, account, signed quantity,
 * option type and the group that supplies shares per option. A row either stands alone or carries
 * child WriteRow items. With children, its tri-state selection is derived from theirs; without
 * children, it depends on the allocated count. Calculation runs in stages: addSharesOrdered
 * accumulates written shares, endWriteStage derives allocated and excess from them, and
 * endFinishStage and close recalculate and prune the children.
 */
package feature.optionhedger.write;

import feature.optionhedger.HedgeRowBase;
import feature.optionhedger.HedgeSummary;
import feature.optionhedger.UnderlyingOrAccount;
import feature.selector.TristateCheckBox;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.Contract2;

public class HedgeRow
  implements WriteRowSource, Comparable, HedgeRowBase, PositionWriter
{
  private final AccountSpec account;
  private final Contract2 quote;
  /**
   * Option type code; isBuy treats '1' as a buy and every other value as a sell.
   */
  private final char optionType;
  private final int quantity;
  private final HedgeGroup group;
  /**
   * Running total built by addSharesOrdered; read by getWritten and by endWriteStage.
   */
  private int sharesOrdered;
  private int excess;
  /**
   * Set by endWriteStage and never above zero; a childless row can stay selected only while this
   * is negative.
   */
  private int allocated;
  /**
   * Starts as Contract2.NONE, yet getDescription and toString still guard against null.
   */
  private Contract2 underlyingQuote;
  /**
   * Null until setItems; most methods treat null as a row without children and return early.
   */
  private List children;
  private TristateCheckBox.State selection;
  private UnderlyingOrAccount.ExpansionState expansion;

  public HedgeSummary getSummary()
  {
    return new HedgeSummary(quote.getSymbol(), expansion);
  }

  public int getQuantity() {
    return quantity;
  }

  public int getWritten() {
    return sharesOrdered;
  }

  public int getExcess() {
    return excess;
  }

  public String getDescription() {
    return underlyingQuote == null ? "" : underlyingQuote.getDescription(true);
  }

  public TristateCheckBox.State getState() {
    return selection;
  }

  public AccountSpec getAccount() {
    return account;
  }

  public boolean isExpandable() {
    return false;
  }

  public HedgeRow getGroup()
  {
    return this;
  }

  public String getSymbol()
  {
    return quote.getSymbol();
  }

  Contract2 getQuote()
  {
    return quote;
  }

  public char getOptionType()
  {
    return optionType;
  }

  List getChildren()
  {
    // Callers get a read-only view; buildDisplayRows iterates it only for expanded rows.
    return children == null ? null : Collections.unmodifiableList(children);
  }

  public void addSharesOrdered(int added) {
    sharesOrdered += added;
  }

  public Contract2 getUnderlyingQuote()
  {
    return underlyingQuote;
  }

  HedgeGroup getHedgeGroup() {
    return group;
  }

  void setUnderlyingQuote(Contract2 underlyingQuote) {
    this.underlyingQuote = underlyingQuote;
  }

  /**
   * The given list is kept, not copied, and the row becomes expandable, starting condensed.
   */
  public void setItems(List children)
  {
    this.children = children;
    expansion = UnderlyingOrAccount.ExpansionState.CONDENSED;
  }

  public HedgeRow(Contract2 quote, AccountSpec account, int quantity, char optionType, HedgeGroup group)
  {
    underlyingQuote = Contract2.NONE;
    selection = TristateCheckBox.State.SELECTED;
    expansion = UnderlyingOrAccount.ExpansionState.NEED_NOT;

    this.quote = quote;
    this.account = account;
    this.quantity = quantity;
    this.optionType = optionType;
    this.group = group;
  }

  /**
   * Requires non-null children. It counts child states and stops early once both kinds are seen;
   * PARTIAL children count as unselected. Examples: SELECTED plus NOT_SELECTED gives PARTIAL, all
   * SELECTED gives SELECTED, and none selected or an empty list gives NOT_SELECTED.
   */
  public void recomputeSelection()
  {
    int selectedCount = 0;
    int unselectedCount = 0;
    for (Iterator it = children.iterator(); it.hasNext();) {
      WriteRow child = (WriteRow)it.next();
      if (child.getState() == TristateCheckBox.State.SELECTED) {
        selectedCount++;
      }
      else {
        unselectedCount++;
      }
      if ((selectedCount > 0) && (unselectedCount > 0)) break;
    }
    if (selectedCount > 0)
      if (unselectedCount > 0) selection = TristateCheckBox.State.PARTIAL;
      else
        selection = TristateCheckBox.State.SELECTED;
      else
        selection = TristateCheckBox.State.NOT_SELECTED;
  }

  public void toggleSelected()
  {
    // Both SELECTED and PARTIAL toggle to NOT_SELECTED; only NOT_SELECTED goes to SELECTED.
    TristateCheckBox.State newState = selection == TristateCheckBox.State.NOT_SELECTED ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED;
    applySelection(newState);
  }

  public void setSelected(boolean selected)
  {
    applySelection(selected ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED);
  }

  /**
   * With children, the state is pushed down and this row's state is re-derived from them. Without
   * children, the requested state sticks only while allocated is negative; otherwise the row
   * becomes NOT_SELECTED.
   */
  private void applySelection(TristateCheckBox.State state)
  {
    if (children != null) {
      for (Iterator it = children.iterator(); it.hasNext();) {
        WriteRow child = (WriteRow)it.next();
        child.setState(state);
      }
      recomputeSelection();
    }
    else {
      selection = (isNegative(allocated) ? state : TristateCheckBox.State.NOT_SELECTED);
    }
  }

  public void toggleExpansion()
  {
    // NEED_NOT is left unchanged, so a row without installed children never expands.
    if (expansion == UnderlyingOrAccount.ExpansionState.EXPANDED)
      expansion = UnderlyingOrAccount.ExpansionState.CONDENSED;
    else if (expansion == UnderlyingOrAccount.ExpansionState.CONDENSED)
      expansion = UnderlyingOrAccount.ExpansionState.EXPANDED;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append(quote.getSymbol()).append(", ");
    sb.append(quantity).append(", ");
    sb.append(sharesOrdered).append(", ");
    sb.append(allocated).append(", ");
    sb.append(excess).append(", ");

    if (underlyingQuote != null) {
      sb.append(underlyingQuote.describe());
    }
    sb.append(", ");

    if (children != null) {
      sb.append(children.toString());
    }

    return sb.toString();
  }

  public int compareSymbol(HedgeRow that) {
    return quote.getSymbol().compareToIgnoreCase(that.getQuote().getSymbol());
  }

  public boolean matchesQuote(Contract2 candidate) {
    // Matches by conId on either the option or the underlying; underlyingQuote must be non-null
    // here.
    return quote.getConId() == candidate.getConId() || underlyingQuote.getConId() == candidate.getConId();
  }

  public void endWriteStage()
  {
    boolean isBuy = isBuy();
    // Buys use -1 and sells +1, flipping the direction of both formulas below.
    double sign = isBuy ? -1.0D : 1.0D;

    // Example (sell, quantity -250, 100 shares per option, 1 already ordered): -250/100 - 1 =
    // -3.5, truncated to -3.
    allocated = roundTowardZero(sign * quantity / group.getSharesPerOption() - sharesOrdered);
    // Positive results are clamped, so allocated never exceeds zero.
    if (allocated > 0) {
      allocated = 0;
    }

    // Same example: -250 - 1*100 = -350, which is kept because it is not positive.
    excess = roundTowardZero(quantity - sign * sharesOrdered * group.getSharesPerOption());
    // Buys keep only non-negative excess and sells only non-positive excess; the other sign
    // becomes zero.
    if (isBuy) {
      if (excess < 0) {
        excess = 0; return;
      }
    }
    if (!isBuy) {
      if (excess > 0)
        excess = 0;
    }
  }

  boolean isBuy()
  {
    return optionType == '1';
  }

  /**
   * Adds to the first child whose account matches acctOrGroup; with no match or no children,
   * nothing changes.
   */
  public void addToAccount(String acctOrGroup, int shares)
  {
    if (children == null) {
      return;
    }

    for (Iterator it = children.iterator(); it.hasNext();) {
      WriteRow child = (WriteRow)it.next();
      if (child.getAccount().getAcctOrGroup().equals(acctOrGroup)) {
        child.addWritten(shares);
        break;
      }
    }
  }

  public void endFinishStage()
  {
    if (children == null) {
      return;
    }

    for (Iterator i = children.iterator(); i.hasNext();) {
      WriteRow row = (WriteRow)i.next();
      row.recalculate();
    }
  }

  /**
   * Returns a new list holding the same child objects, or null when there are no children.
   */
  public List copyChildren() {
    if (children != null) {
      List copy = new ArrayList();
      copy.addAll(children);
      return copy;
    }
    return null;
  }

  public int getAllocated() {
    return allocated;
  }

  /**
   * Deselects every child and re-derives the state; a childless row is deselected unless allocated
   * is negative, in which case its selection is kept.
   */
  public void flush()
  {
    if (children != null) {
      Iterator it = children.iterator();
      while (it.hasNext()) {
        WriteRow row = (WriteRow)it.next();
        row.deselect();
      }
      recomputeSelection();
    }
    else if (!isNegative(allocated))
      selection = TristateCheckBox.State.NOT_SELECTED;
  }

  /**
   * Removes disallowed children through the iterator, then re-derives selection, giving
   * NOT_SELECTED if none remain.
   */
  public void close() {
    if (children == null) {
      return;
    }

    for (Iterator it = children.iterator(); it.hasNext();) {
      WriteRow row = (WriteRow)it.next();
      if (!row.isAllowed()) {
        it.remove();
      }
    }

    recomputeSelection();
  }

  static boolean isNegative(int value)
  {
    return value < 0;
  }

  /**
   * Truncates toward zero: -2.5 becomes -2 and 2.5 becomes 2.
   */
  static final int roundTowardZero(double val) {
    return (int)(val < 0.0D ? Math.ceil(val) : Math.floor(val));
  }
  /**
   * Orders rows by option symbol, ignoring case; a non-HedgeRow argument throws
   * ClassCastException.
   */
  public int compareTo(Object o) {
    return compareSymbol((HedgeRow)o);
  }
}
