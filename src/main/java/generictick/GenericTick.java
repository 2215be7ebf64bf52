package generictick;

import rallero.TickTarget;

public class GenericTick extends TickTarget {
}
