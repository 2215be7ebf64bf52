package jfix;

import jibtypes.OrderStyle;

public class OrderType extends OrderStyle {
}
