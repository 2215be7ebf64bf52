package generictick;

/** Generic ticks that the feed and the charts use. */
public class GenericTickType {
    public static final GenericTick FROZEN = new GenericTick(30, "FROZEN");
    public static final GenericTick VOLUME = new GenericTick(31, "VOLUME");
}
