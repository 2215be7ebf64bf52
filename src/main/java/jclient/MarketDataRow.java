/*
 * A row key type that extends RowKey and adds no members to it.
 */
package jclient;

import jtable.jtsrow.RowKey;

public class MarketDataRow extends RowKey {
}
