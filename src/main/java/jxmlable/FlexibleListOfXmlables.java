/*
 * Marks a List type, declaring no methods beyond those of List.
 */
package jxmlable;

import java.util.List;

public interface FlexibleListOfXmlables extends List {
}
