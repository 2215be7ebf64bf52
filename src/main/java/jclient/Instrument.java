package jclient;

import jsecdef.SecurityDefinition;

public class Instrument extends SecurityDefinition {
}
