/*
 * Builds an HTML page by appending tags and text to one buffer in call order. Callers must open
 * and close tables, rows and cells in matching pairs, because nothing checks the nesting. Cell
 * text goes in raw, so callers escape it with formatText or formatValue, as the link helpers do.
 * Attribute helpers return fragments that are pasted straight after a tag name, and the shaded
 * colours come from the background through shade and toHex. Many methods are aliases that delegate
 * to one another.
 */
package feature.company.fundamentals.ui;

import java.awt.Color;

import ji18n.Language;

import jutils.StringUtils;

/**
 * Collects the HTML of a fundamentals document. The text is empty until something is written; once
 * written it is wrapped in a body of the given background color.
 */
public class HtmlBuilder
{
  /**
   * Nothing in the class clears it, so one builder holds one page.
   */
  private final StringBuffer buffer = new StringBuffer();
  private final Color background;
  /**
   * One-shot attributes for the next beginTable; when empty, the table tag is plain.
   */
  private String tableAttributes = "";

  public HtmlBuilder(Color background)
  {
    this.background = background;
  }

  public void append(String text)
  {
    // Null text is skipped, so a cell given null text is left empty.
    if(text != null)
    {
      buffer.append(text);
    }
  }

  public String toString()
  {
    if(buffer.length() == 0)
    {
      return "";
    }
    // The buffer is read, not cleared, so toString may be called again after further writes.
    return "<html><body" + (background == null ? "" : " bgcolor=" + toHex(background)) + ">" + buffer + "</body></html>";
  }

  private static String toHex(Color color)
  {
    // Masking keeps the 24 colour bits and drops alpha; or-ing 0x1000000 forces seven hex digits,
    // so substring(1) leaves six zero-padded ones, e.g. pure blue gives 10000ff, then #0000ff.
    return "#" + Integer.toHexString((color.getRGB() & 0xffffff) | 0x1000000).substring(1);
  }

  private String shade()
  {
    // A null background shades from white; Color.darker scales each channel by 0.7, so white gives
    // #b2b2b2.
    Color base = background == null ? Color.white : background;
    return toHex(base.darker());
  }

//--------------------------------------------------------------------------------------------------
// tables, rows and cells

  public void setTableAttributes(String attributes)
  {
    // Null becomes empty; the value is pasted right after "<table", so it must start with a space.
    tableAttributes = StringUtils.nullToEmpty(attributes);
  }

  /** Opens a table; attributes set before apply to this table only. */
  public void beginTable()
  {
    buffer.append("<table").append(tableAttributes).append(">");
    // Clearing here keeps attributes set for an outer table off any table nested inside it.
    tableAttributes = "";
  }

  public void startTable()
  {
    beginTable();
  }

  public void endTable()
  {
    buffer.append("</table>");
  }

  public void beginRow()
  {
    buffer.append("<tr>");
  }

  public void startRow()
  {
    beginRow();
  }

  public void endRow()
  {
    buffer.append("</tr>");
  }

  public void beginCell(String attributes)
  {
    buffer.append("<td").append(StringUtils.nullToEmpty(attributes)).append(">");
  }

  public void openCell(String attributes)
  {
    beginCell(attributes);
  }

  public void beginNestedCell()
  {
    beginCell("");
  }

  public void endCell()
  {
    buffer.append("</td>");
  }

  public void closeCell()
  {
    endCell();
  }

  public void cell(String attributes, String text)
  {
    // The text is written as given, not escaped.
    beginCell(attributes);
    append(text);
    endCell();
  }

  public void addCell(String attributes, String text)
  {
    cell(attributes, text);
  }

  public void addValueCell(String attributes, String text)
  {
    cell(attributes, text);
  }

  /**
   * Writes a non-breaking space so the cell has content; addEmptyCell writes none.
   */
  public void emptyCell(String attributes)
  {
    cell(attributes, "&nbsp;");
  }

  public void addEmptyCell(String attributes)
  {
    cell(attributes, "");
  }

  public void addSpacerCell(String attributes)
  {
    // The caller's attributes come first, e.g. " align=left" gives " align=left width=8".
    cell(attributes + " width=8", "&nbsp;");
  }

  public void addSpacerCell()
  {
    addSpacerCell("");
  }

  public void cellGap()
  {
    cell(" width=12", "&nbsp;");
  }

  public void headerCell(String attributes, String text)
  {
    buffer.append("<th").append(StringUtils.nullToEmpty(attributes)).append(">");
    append(text);
    buffer.append("</th>");
  }

  public void addHeaderCell(String attributes, String text)
  {
    headerCell(attributes, text);
  }

  public void addHeaderSpacer(String attributes)
  {
    headerCell(attributes + " width=8", "&nbsp;");
  }

  public void headerGap()
  {
    headerCell(" width=12", "&nbsp;");
  }

  public void addGapRow(int span)
  {
    beginRow();
    // One cell spans the given column count, e.g. 3 writes colspan=3 to fill a three-column row.
    cell(" colspan=" + span, "&nbsp;");
    endRow();
  }

//--------------------------------------------------------------------------------------------------
// links

  /** A cell with a link to the given key; the page asks for the key's text when the link is used. */
  public void infoLink(String label, String key)
  {
    addLink("", label, key);
  }

  public void addLink(String attributes, String label, String key)
  {
    // Key and label both go through formatText before they are placed in the href and the link
    // text.
    cell(attributes, "<a href=\"" + formatText(key) + "\">" + formatText(label) + "</a>");
  }

  /** A cell with a link whose tooltip is the glossary text. */
  public void helpLink(String attributes, String label, String text)
  {
    // The href is "#" plus the escaped label, and the escaped glossary text becomes the title
    // attribute.
    cell(attributes, "<a href=\"#" + formatText(label) + "\" title=\"" + formatText(text) + "\">" + formatText(label) + "</a>");
  }

//--------------------------------------------------------------------------------------------------
// texts

  public String lineBreak()
  {
    return "<br>";
  }

  public String space()
  {
    return "&nbsp;";
  }

  public String formatText(String text)
  {
    return StringUtils.escapeHtml(text);
  }

  /** The escaped value, or a dash when there is none. */
  public String formatValue(String value)
  {
    return StringUtils.isEmpty(value) ? "-" : formatText(value);
  }

  /** The language text for the key with the given prefix. */
  public String localize(String prefix, String key)
  {
    // A null prefix counts as empty, so the key alone is looked up.
    return Language.get(StringUtils.nullToEmpty(prefix) + key);
  }

//--------------------------------------------------------------------------------------------------
// attributes, each beginning with a space so that they can be joined

  public String headerAttributes()
  {
    return " bgcolor=" + shade();
  }

  public String getHeaderAttributes()
  {
    return headerAttributes();
  }

  public String headerStyle()
  {
    // Combines left alignment with the shaded header background, which is recomputed from the
    // background on each call.
    return " align=left" + headerAttributes();
  }

  public String commonAttributes()
  {
    return " nowrap";
  }

  public String titleAttributes()
  {
    return " align=left";
  }

  public String columnAttributes()
  {
    return " align=center";
  }

  public String rowAttributes()
  {
    return " valign=top";
  }

  public String shadedAttributes()
  {
    return " bgcolor=" + shade();
  }

  public String labelAttributes()
  {
    return " align=left";
  }

  public String valueAttributes()
  {
    return " align=right";
  }

  public String getValueCellAttributes()
  {
    return valueAttributes();
  }

  public String cellStyle()
  {
    return " valign=top";
  }

  public String getCellAttributes()
  {
    return cellStyle();
  }

  public String leftCellStyle()
  {
    return " align=left valign=top";
  }

  public String rightCellStyle()
  {
    return " align=right valign=top";
  }

  public String outerCellStyle()
  {
    return " valign=top";
  }

  public String getInnerTableAttributes()
  {
    return " cellpadding=0 cellspacing=0";
  }

  public String getHighlightAttributes()
  {
    return " style=\"color:blue\"";
  }
}
