package jfix;

import rallero.TickTarget;

public class Contract extends TickTarget {
}
