/*
 * An empty class; it declares no members and does no work.
 */
package jclient;

public class PnLSortKeyAccess {
}
