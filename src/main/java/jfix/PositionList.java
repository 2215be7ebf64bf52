package jfix;

import java.util.ArrayList;
import java.util.List;

import app.portfolio.Position;

/** The positions of one account as the server lists them, in the order received. */
public class PositionList {
    private final List positions = new ArrayList();

    public void add(Position position) {
        positions.add(position);
    }

    public int size() {
        return positions.size();
    }

    public Position get(int index) {
        return (Position) positions.get(index);
    }

    public List getPositions() {
        return positions;
    }
}
