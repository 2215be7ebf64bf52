/*
 * Table column for an order's side: it shows the side label, colors the cell by SideHolder's side
 * state and edits the side through an ActionComboBox. onEditCell fills the box either with the
 * reversal sides from SideReversal or with the fixed list that fillComboBox builds from
 * SideHolder's sell permissions. onValueSet then applies the chosen side through applySide, which
 * passes short-sale changes through buildSideResult and ShortSaleValidator, or reverses the order,
 * and refreshes FA state in both cases. init must run before editing, since it creates actionBox
 * and the cell editor.
 */
package jcolumn;

import feature.blotter.BlotterRow;

import norrivio.attribs.SideReversal;
import norrivio.attribs.holder.SideHolder;
import norrivio.attribs.slb.SLBOrderTypeEnum;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JComboBox;

import jclient.ShortSaleSlot;
import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import jcolumn.sort.SortContext;

import jfa.FAController;

import jfix.FixContract;
import jfix.FixSides;

import ji18n.Language;

import jibtypes.SOR;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;
import jtable.jtsrow.TableRow;

import veldaren.AccountComboBox;
import veldaren.ActionComboBox;
import veldaren.ShortSaleOrder;
import veldaren.ShortSaleValidator;

import jutils.Colors;

import trader.common.tag.Tags;

/**
 * Order side (action) column
 */
public class ActionColumn extends OrderColumn {

  public JComboBox getActionBox() {
    return actionBox;
  }

  @Override
  public boolean isRequired() {
    return true;
  }

  @Override
  public boolean isSortable() {
    return false;
  }

  /**
   * Applies only to rows with an order whose side code is '0'.
   */
  @Override
  public boolean isApplicable(TableRow _item) {
    RowContext rowContext = (RowContext) _item;
    Order order = rowContext.getOrder();
    if (order == null) return false;
    return order.getSide() == '0';
  }

  public ActionColumn() {
    super(3130, 3090, ColumnTypes.ActionsType);
    setWidth(55);
  }

  @Override
  public void init(AppContext appContext, Layout layout, int index) {
    // The index argument is ignored; the fixed id 3130 is forwarded.
    super.init(appContext, layout, 3130);
    m_header = Tags.SIDE.text();
    m_toolTip = Language.get("Column_Tip_22");
    actionBox = new ActionComboBox();
    m_cellEditor = new MiscCellEditor(actionBox, false);
  }

  @Override
  public void onMouseClicked(ColumnTableModel ctm, Object o, MouseEvent evt) {
    // Clicks on other row types are ignored; a blotter row selects its own order.
    if (!(o instanceof BlotterRow)) return;
    BlotterRow srb = (BlotterRow) o;
    srb.selectOrder(srb.getOrder());
  }

  @Override
  public boolean isEditable(ColumnTableModel model, Object value) {
    Order order = ((RowContext) value).getOrder();
    return order != null ? SideHolder.INSTANCE.isEditable(order) : false;
  }

  @Override
  public void onEditCell(ColumnTableModel ctm, Object o, Component cmp, boolean isSelected) {
    RowContext rowContext = (RowContext) o;

    Order order = rowContext.getOrder();

    // Reversible orders get only the sides SideReversal offers, with the current label
    // preselected.
    if (SideReversal.INSTANCE.isReversible(order)) {
      populateSides(actionBox, order);
      actionBox.setSelectedItem(getValue(rowContext));
      return;
    }

    boolean canSell = SideHolder.canSell(order);
    boolean canSellShort = SideHolder.canSellShort(order);
    boolean canSellLong = SideHolder.canSellLong(order);

    fillComboBox(
        actionBox, order.getFixContract(), order.getAttributes().getSlbOrderType(),
        order.getAttributes().getSlbId(), canSellLong, canSell, canSellShort,
        getValue(rowContext));
  }

  private void populateSides(JComboBox jcb, Order order) {
    String[] sides = SideReversal.INSTANCE.getSides(order);
    jcb.removeAllItems();
    for (String side : sides) {
      jcb.addItem(side);
    }
  }

  /**
   * Rebuilds the box in a fixed order: side '1' when addSellLong, side '2' always, then '5' when
   * addSell and '6' when addSellShort, each named by SideHolder for the contract and SLB data.
   * With every flag false the box holds one entry; selItem is selected last, once the items exist.
   */
  public static void fillComboBox(JComboBox jcb, FixContract contract, SLBOrderTypeEnum slbOrderType,
                                  String slbId, boolean addSellLong, boolean addSell,
                                  boolean addSellShort, Object selItem) {

    jcb.removeAllItems();
    if (addSellLong) {
      jcb.addItem(SideHolder.INSTANCE.getDisplayName('1', contract, slbOrderType, slbId));
    }

    jcb.addItem(SideHolder.INSTANCE.getDisplayName('2', contract, slbOrderType, slbId));

    if (addSell) {
      jcb.addItem(SideHolder.INSTANCE.getDisplayName('5', contract, slbOrderType, slbId));
    }
    if (addSellShort) {
      jcb.addItem(SideHolder.INSTANCE.getDisplayName('6', contract, slbOrderType, slbId));
    }
    jcb.setSelectedItem(selItem);
  }

  @Override
  public void renderCell(RowContext rc, boolean selected, Component cmp) {
    // Defaults come first because colorByState leaves state '0' untouched, so such cells show the
    // default colors.
    applyDefaultColors(cmp);

    if (rc.getOrder() != null) {

      char c = SideHolder.INSTANCE.getSideState(rc.getOrder());
      colorByState(cmp, c);
    }
  }

  /**
   * State '0' keeps the current colors, '1' gives white on dark blue, and every other state gives
   * white on red.
   */
  public static void colorByState (Component cmp, char sideState) {
    if (sideState == '0') {
      return;
    }
    if (sideState == '1') {
      cmp.setForeground(Color.white);
      cmp.setBackground(Colors.BLUE_DARK);
    }
    else {
      cmp.setForeground(Color.white);
      cmp.setBackground(Colors.RED);
    }
  }


  @Override
  public String getTooltip(jtable.basic.ColumnTableModel model, Object value, MouseEvent event) {
    Order order = ((RowContext) value).getOrder();
    if (order == null) {
      return null;
    }

    // The reversal tip shows only for basket orders with reversal enabled that are reversed, and
    // only when the tip setting is on.
    if (order.getContractBasket() != null && SideReversal.INSTANCE.isEnabled(order)
        && SideReversal.isReversed(order) && getAppContext().getSettings().getOrderSettings().isReversalTipShown()) {
      return Tags.REVERSAL_TIP.text();
    }

    return null;
  }


  @Override
  public final Object getValue(RowContext row) {
    return getOrderKey(row);
  }

  private static String getOrderKey(RowContext row) {
    Order order = row.getOrder();
    return (order == null) ? null : order.getSideLabel();
  }

  public void onValueSet(jtable.basic.ColumnTableModel tablemodel, Object rowContextObj,
                           Object newVal) {
    RowContext rowContext = (RowContext) rowContextObj;
    Order order = rowContext.getOrder();
    // Non-reversible orders take the new side directly; reversible ones are reversed only when
    // canReverse accepts the new side, and otherwise the edit has no effect. FAController.refresh
    // runs either way.
    if (isValueChanged(newVal, rowContext)) {
      if (!SideReversal.INSTANCE.isReversible(order)) {
        applySide(order, FixSides.toSide(getEditedText(newVal)), false);
      }
      else if (SideReversal.canReverse(order, FixSides.toSide(getEditedText(newVal)))) {
        SideReversal.reverse(order, order.getAttributes(), new AttributeHandler());
      }
    }

    FAController.refresh(order);
  }


  /**
   * keepShortPos makes buildSideResult compare against '2' instead of the order's current side.
   * Example: with keepShortPos true, a short-sale side that fails validation yields
   * SideResult('2', null), so an order whose side is not '2' is switched to '2'.
   */
  public static void applySide(Order order, char side, boolean keepShortPos) {
    String slbId = order.getTpId();
    String locateId = order.getLocateId();
    final SideResult sideResult = buildSideResult(
        side, slbId, locateId, order, keepShortPos ? '2' : order.getSide());

    // A result of '0' or of the current side leaves the side alone; a real change on an editable
    // SLB order resets its SLB type to '0'.
    if (sideResult.getSide() != '0' && sideResult.getSide() != order.getSide()) {
      order.setSide(sideResult.getSide());
      if (order.hasSlb() && order.isSlbEditable()) {
        order.getSlbInfo().setType('0');
      }
    }
    if (sideResult.getSlot() != null) {
      order.setShortSaleSlot(sideResult.getSlot());
    }

    // Orders with side '1' that are routable and allowed by the routing settings get the SMART
    // routing attribute, whether or not the side just changed.
    if (order.getSide() == '1' && order.isRoutable() && getAppContext().getRoutingSettings().allowsRouting(order)) {
      order.getAttributes().set(SOR.SMART);
    }
    // The order is refreshed even when nothing changed.
    order.refresh();
  }

  /**
   * Only a short-sale side that differs from prevSide is checked: a slot is built from tpId and
   * locateId, flagged when the side is '6', and validated against prevSideCriteria. On success the
   * slot is returned with the new side; on failure the side falls back to prevSide with no slot.
   * Any other side passes through unchanged with a null slot.
   */
  public static SideResult buildSideResult(final char side, final String tpId,
                                           final String locateId, final ShortSaleOrder prevSideCriteria,
                                           final char prevSide) {
    char newside = side;
    ShortSaleSlot sse = null;

    if (FixSides.isShortSale(side) && side != prevSide) {
      ShortSaleSlot ss = new ShortSaleSlot(tpId, locateId, side == '6');
      if (ShortSaleValidator.validate(ss, prevSideCriteria)) {
        sse = ss;
      }
      else {
        newside = prevSide;
      }
    }
    return new SideResult(newside, sse);
  }

  static String getSideKey(RowContext row) {
    return getOrderKey(row);
  }

  @Override
  public Comparator getComparator(SortContext sc) {
    return sortComparator;
  }

  /**
   * One shared comparator instance serves every getComparator call, whatever the sort context.
   */
  private static final java.util.Comparator sortComparator = new SideComparator();

  private transient AccountComboBox actionBox;

}
