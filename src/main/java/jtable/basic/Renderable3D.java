/*
 * Declares a single query, selected, reporting a selected state.
 */
package jtable.basic;

public interface Renderable3D {
   boolean selected();
}
