package feature.optionhedger.rollover;

import javax.swing.SwingConstants;

/**
 * Blank gap between the position and the roll-to columns.
 */
public class SpaceColumn extends RolloverOptionsColumn {
    SpaceColumn() {
        super("", SwingConstants.LEFT, null, null, 10);
    }

    @Override
    public Object getValue(final RolloverNode node) {
        return null;
    }
}
