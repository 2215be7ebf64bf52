/*
 * Joins the value holder, column lifecycle and orders-column contracts into one interface.
 */
package jcolumn;

public abstract interface ColumnLifecycleFull
  extends ValueHolder, ColumnLifecycle, OrdersColumn
{}
