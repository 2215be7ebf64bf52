package feature.description;

import java.util.Iterator;

import feature.timerange.TimeRange;

/**
 * Lays out description entries as an HTML table, for tooltips and description cells.
 */
public class DescriptionTableBuilder {

    /**
     * The entries as an HTML table, columns entries to a row. With showKeys each value follows
     * its key in a cell of its own; with border the table has a border. No entries give no table.
     */
    public String buildTable(EntryList entries, DescriptionStyle style, boolean showKeys, boolean border, int columns) {
        if (entries == null || entries.isEmpty())
            return "";
        StringBuffer sb = new StringBuffer();
        sb.append("<table border=").append(border ? 1 : 0).append(" cellspacing=0 cellpadding=1>");
        int i = 0;
        for (Iterator it = entries.iterator(); it.hasNext(); i++) {
            DescriptionEntry entry = (DescriptionEntry) it.next();
            if (i % columns == 0)
                sb.append(i == 0 ? "<tr>" : "</tr><tr>");
            if (showKeys)
                sb.append("<td>").append(escape(entry.getLabel() == null ? null : entry.getLabel().getText())).append("</td>");
            sb.append("<td>").append(escape(valueOf(entry))).append("</td>");
        }
        sb.append("</tr></table>");
        return sb.toString();
    }

    /**
     * The entries as an HTML table, columns entries to a row, with their keys when showKeys is set.
     */
    public String build(DescriptionEntry[] entries, boolean showKeys, int columns) {
        EntryList list = new EntryList();
        for (int i = 0; entries != null && i < entries.length; i++)
            list.add(entries[i]);
        return buildTable(list, DescriptionStyle.STANDARD, showKeys, false, columns);
    }

    /**
     * Appends one entry as the cells of a row: its key, then its value. The style is the entry's own.
     */
    public static void appendGroup(StringBuffer sb, DescriptionEntry entry, int style) {
        sb.append("<td>").append(escape(entry.getLabel() == null ? null : entry.getLabel().getText())).append("</td>");
        sb.append("<td>").append(escape(valueOf(entry))).append("</td>");
    }

    /**
     * What an entry shows: a value entry its value, a header its text, a note its lines.
     */
    private static String valueOf(DescriptionEntry entry) {
        if (entry instanceof TimeRange)
            return entry.toString();
        if (entry instanceof ValueEntry) {
            Object value = ((ValueEntry) entry).getValue();
            return value == null ? null : String.valueOf(value);
        }
        if (entry instanceof HeaderEntry)
            return ((HeaderEntry) entry).getText();
        if (entry instanceof NoteEntry) {
            String[] lines = ((NoteEntry) entry).getLines();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; lines != null && i < lines.length; i++)
                sb.append(i == 0 ? "" : " ").append(lines[i]);
            return sb.toString();
        }
        return entry.getInfo() == null ? null : entry.getInfo().getText();
    }

    private static String escape(String text) {
        if (text == null)
            return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
