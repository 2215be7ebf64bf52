/*
 * Declares no members: an empty public class.
 */
package jcolumn.model;

public class ColumnLookup
{
}
