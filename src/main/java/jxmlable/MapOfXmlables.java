/*
 * An empty interface: implementing it requires no methods at all.
 */
package jxmlable;

public interface MapOfXmlables {
}
