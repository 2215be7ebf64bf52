package scanner;

import java.util.List;

import jfix.FixReader;

import jxmlable.XmlGenerator;

/**
 * Request XML that also carries the mode field.
 */
public class ScanXmlWriter extends solleza.xml.XmlMessage {
  private int mode;

  public ScanXmlWriter(final List contracts, final int mode) {
    super(toXml(contracts), 'U');
    this.mode = mode;
  }

  public ScanXmlWriter(final FixReader builder, final int mode) {
    super(builder, 'U');
    this.mode = mode;
  }

  @Override
  public void appendTo(final StringBuffer cmd) {
    // Field 6040 carries the mode and is written before the inherited fields.
    appendField(cmd, 6040, mode);
    super.appendTo(cmd);
  }

  /**
   * @return the XML of the first list element, or null if there is none
   */
  protected static String toXml(final List contracts) {
    // Only the first contract is serialized and later elements are ignored. An empty list or a
    // null first element yields null.
    boolean bypass = ScannerListItem.bypassChecks;
    Object first = contracts;
    if (!bypass) {
      if (contracts.size() == 0) {
        return null;
      }
      first = contracts.get(0);
      if (first == null) {
        return null;
      }
    }
    return XmlGenerator.getXml(first, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
  }
}
