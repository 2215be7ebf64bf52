/*
 * A marker interface that declares no methods of its own.
 */
package jxmlable;

public interface ForQA {
}
