/*
 * Parses one "tag=value" pair into an integer tag and the raw value text. The as* methods convert
 * the value on demand and reparse the text on every call.
 */
package jfix;

import jutils.StringUtils;

import trader.alert.data.TagParseException;

public final class FixToken
{
  private final String tagValue;
  private final int tag;
  private final String value;
  private String cachedValue;

  public int getTag()
  {
    return this.tag;
  }

  FixToken(String tagValue)
    throws TagParseException
  {
    this.tagValue = tagValue;

    // 61 is the char code of '='. The split is at the first one, so the value may itself contain
    // '='.
    int i = this.tagValue.indexOf(61);

    if (i == -1) {
      throw new TagParseException("can't locate '=' in tagValue [" + this.tagValue + "]");
    }

    // A non-numeric tag part throws NumberFormatException, not TagParseException.
    this.tag = Integer.parseInt(this.tagValue.substring(0, i));
    this.value = this.tagValue.substring(i + 1);
  }

  public String getValue() {
    if (this.cachedValue == null) this.cachedValue = new String(this.value);

    return this.cachedValue;
  }

  public boolean asBoolean() {
    // Any nonzero integer counts as true; a value such as "Y" throws NumberFormatException.
    int i = asInt();
    return i != 0;
  }

  public char asChar() {
    // An empty value throws StringIndexOutOfBoundsException.
    return this.value.charAt(0);
  }

  public float asFloat() {
    return Float.parseFloat(this.value);
  }

  public double asDouble() {
    return Double.parseDouble(this.value);
  }

  public int asInt() {
    return Integer.parseInt(this.value);
  }

  public OrderType asOrderType() {
    return OrderType.parse(this.value);
  }

  @Override
  public String toString() {
    return "FixToken tagValue [" + this.tagValue + "]";
  }

  static FixToken empty() {
    try {
      // Gives tag 0 with an empty value.
      return new FixToken("0=");
    } catch (TagParseException e) {
      StringUtils.logError(e);
    }
    return null;
  }
}
