/*
 * A security definition that also serves as a TickTarget and adds no members.
 */
package jfix;

import rallero.TickTarget;

public class Contract extends jsecdef.SecurityDefinition implements TickTarget {
}
