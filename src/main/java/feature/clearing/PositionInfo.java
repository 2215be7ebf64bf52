package feature.clearing;

import talrenex.Position;

/**
 * The position held in a contract.
 */
public class PositionInfo {
    private final Position position;

    public PositionInfo(Position position) {
        this.position = position;
    }

    public Position getPosition() {
        return position;
    }
}
