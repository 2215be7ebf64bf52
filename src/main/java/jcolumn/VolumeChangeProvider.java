/*
 * An interface with no members; implementers need provide nothing to satisfy it.
 */
package jcolumn;

public interface VolumeChangeProvider {
}
