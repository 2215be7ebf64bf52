/*
 * Adds no members to FixEntity; it is a type of its own.
 */
package jfix;

public class ClientOrder extends FixEntity {
}
