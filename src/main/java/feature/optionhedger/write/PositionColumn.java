package feature.optionhedger.write;

import feature.optionhedger.HedgeRow;

import javax.swing.SwingConstants;

import trader.common.tag.TagConstants;

/**
 * The shares a line holds: the whole position on a position line, the account's part on an
 * account line.
 */
public class PositionColumn extends WriteOptionsColumn
{
  PositionColumn() {
    super(TagConstants.POSITION.getShortText(), SwingConstants.RIGHT, null, null, 80);
  }

  @Override
  public Object getValue(Object o) {
    return Integer.valueOf(((HedgeRow) o).getQuantity());
  }
}
