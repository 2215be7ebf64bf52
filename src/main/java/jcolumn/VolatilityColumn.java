/*
 * Column lifecycle contract with no members of its own.
 */
package jcolumn;

public abstract interface VolatilityColumn
  extends ColumnLifecycle
{}
