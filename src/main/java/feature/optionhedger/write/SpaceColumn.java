package feature.optionhedger.write;

import javax.swing.SwingConstants;

/**
 * Blank gap before the option-to-write column.
 */
public class SpaceColumn extends WriteOptionsColumn
{
  SpaceColumn() {
    super("", SwingConstants.LEFT, null, null, 10);
  }

  @Override
  public Object getValue(Object o) {
    return null;
  }
}
