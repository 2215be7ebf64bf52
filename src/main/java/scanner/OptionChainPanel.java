/*
 * A public ColumnLookup subclass that adds and overrides nothing, inheriting all behaviour.
 */
package scanner;

import jcolumn.model.ColumnLookup;

public class OptionChainPanel extends ColumnLookup
{
}
