/*
 * An ItemList subclass that declares no members and changes none of ItemList's behaviour.
 */
package chart.settings;

import feature.configure.data_holders.ItemList;

public class ArChartToolbarItem extends ItemList {
}
