/*
 * A marker interface with no methods; implementing it adds no behaviour.
 */
package jxmlable;

public interface ISetting {
}
