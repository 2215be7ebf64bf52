/*
 * Has no fields or methods of its own; instances offer only Object's members.
 */
package jtable.basic;

public class TableColumnWrapper {
}
