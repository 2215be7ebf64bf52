package feature.spread.filter;

import java.util.List;

import jalrotor.AccountFilter;

/** Keeps the positions of the spread window's spreads. */
public class SpreadAccountFilter extends AccountFilter {
    private final List source;

    public SpreadAccountFilter(List source) {
        this.source = source;
    }

    public List getSource() {
        return source;
    }
}
