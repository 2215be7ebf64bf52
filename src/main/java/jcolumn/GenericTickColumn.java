/*
 * Column interface that names its generic tick sources and shares a default tick value and a
 * grouped number format with four decimals.
 */
package jcolumn;

import java.text.DecimalFormat;

import generictick.GenericTick;
import jclient.TickValue;

public interface GenericTickColumn {
	final static DecimalFormat numberFormat = new DecimalFormat("###,##0.0000");
	final static TickValue defaultValue = TickValue.DEFAULT;
	public abstract GenericTick[] getTickSources();
}
