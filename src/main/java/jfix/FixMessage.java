package jfix;

import jclient.TicketOrder;

/** A message of one type (tag 35) that writes its own fields. */
public class FixMessage extends TicketOrder {
  private final char messageType;

  public FixMessage(char messageType) {
    this.messageType = messageType;
  }

  public char getMessageType() {
    return messageType;
  }

  /** Writes the fields of this message; a message of only its type writes none. */
  public void write(StringBuffer out) {
  }

  /** "35=type" followed by the fields. */
  public String toFixString() {
    StringBuffer sb = new StringBuffer();
    appendField(sb, 35, String.valueOf(messageType));
    write(sb);
    return sb.toString();
  }

  public static void appendField(StringBuffer sb, int tag, int value) {
    FixBase.appendField(sb, tag, value);
  }

  public static void appendField(StringBuffer sb, int tag, String value) {
    FixBase.appendField(sb, tag, value);
  }

  public static void appendTag(StringBuffer sb, int tag, String value) {
    FixBase.appendField(sb, tag, value);
  }

  /** The value as it may stand in the field of the tag: no separators and no '='. */
  public static String format(int tag, String value) {
    if (value == null) {
      return "";
    }
    return value.replace(FixBase.FIELD_SEPARATOR, "").replace("=", "");
  }

  /** The desks a lookup's answer names (SymbolLookup); null for other messages. */
  private DeskNode[] data;

  public DeskNode[] getData() {
    return data;
  }

  public void setData(DeskNode[] data) {
    this.data = data;
  }
}
