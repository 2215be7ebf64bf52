package feature.fx.cell;

import jclient.Order;

import jfix.CharUtils;

/** Texts the FX columns show about an order. */
public class FxCellText
{
  /** The side of an order the FX side cell leaves empty, as text; null without an order. */
  public static String getTooltip(Order order)
  {
    return order == null ? null : CharUtils.sideName(order.getSide());
  }
}
