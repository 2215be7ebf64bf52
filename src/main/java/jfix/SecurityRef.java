package jfix;

import jsecdef.SecurityDefinition;

/** A security as an order or a position refers to it. */
public class SecurityRef extends SecurityDefinition {
}
