package jcolumn;

import jcolumn.model.OrderAccessor;

public class OrderColumn implements OrderAccessor {
    public OrderColumn(Object arg0, Object menuEntryWrapper) {
    }
    public OrderColumn(Object arg0, Object arg1, Object arg2) {
    }
}
