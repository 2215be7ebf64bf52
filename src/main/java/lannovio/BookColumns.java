/*
 * Adds no members to Columns, so it only gives that column set its own type.
 */
package lannovio;

import jcolumn.Columns;

public class BookColumns extends Columns {
}
