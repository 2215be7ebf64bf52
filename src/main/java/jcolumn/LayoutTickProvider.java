/*
 * Returns the generic tick sources for a given layout.
 */
package jcolumn;

import generictick.GenericTick;

public interface LayoutTickProvider {
	GenericTick[] tickSourcesFor(Layout layout);
}
