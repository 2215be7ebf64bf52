package generictick;

/** A source of ticks that a column or chart subscribes to, known by its id. */
public interface TickSource {
    int getTickId();

    String getName();
}
