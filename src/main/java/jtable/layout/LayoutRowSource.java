/*
 * Interface with no methods; implementers need supply nothing to satisfy it.
 */
package jtable.layout;

public interface LayoutRowSource {
}
