/*
 * An empty class with no fields or methods of its own.
 */
package norrivio.attribs.cross;

public class CrossAttributes {
}
