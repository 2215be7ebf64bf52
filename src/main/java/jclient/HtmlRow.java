package jclient;

public class HtmlRow {

    /** A leg's label and its two sides' values, the cells under OrderTooltipBuilder's three headers. */
    private String label;
    private String left;
    private String right;

    public HtmlRow(String label, String left, String right, Object extra) {
        this.label = label;
        this.left = left;
        this.right = right;
    }

    /** The row as a table row of three cells, in the form of the builder's header row; a missing value is an empty cell. */
    static String render(HtmlRow row) {
        return String.format("<tr> %s %s %s </tr>", cell(row.label), cell(row.left), cell(row.right));
    }

    private static String cell(String s) {
        return String.format("<td> %s </td>", s == null ? "" : s);
    }
}
