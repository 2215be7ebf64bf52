package jfix;

import java.util.ArrayList;
import java.util.List;

/** A report of positions: the contract parameters of each position it carries. */
public class PositionReport {
    private final List positions = new ArrayList();

    public PositionReport(List positions) {
        this.positions.addAll(positions);
    }

    public List getPositions() {
        return positions;
    }
}
