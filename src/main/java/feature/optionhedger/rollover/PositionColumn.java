package feature.optionhedger.rollover;

import javax.swing.SwingConstants;

import trader.common.tag.TagConstants;

/**
 * The position held in the option of a group line; account lines show none.
 */
public class PositionColumn extends RolloverOptionsColumn {
    PositionColumn() {
        super(TagConstants.POSITION.getKey(), SwingConstants.RIGHT, null, null, 70);
    }

    @Override
    public Object getValue(final RolloverNode node) {
        if (node.getGroup() != node) {
            return null;
        }
        final double position = node.getGroup().getUnderlying().getPosition();
        return position == Math.rint(position) ? (Object) Long.valueOf((long) position) : (Object) Double.valueOf(position);
    }
}
