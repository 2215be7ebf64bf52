package jfix;

import jsecdef.SecurityDefinition;

/** The instrument of a position. */
public class Instrument extends SecurityDefinition {
}
