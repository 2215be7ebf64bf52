package talrenex;

/** Told after a position's trades or snapshot changed it. */
public interface PositionListener {
    void positionChanged();
}
