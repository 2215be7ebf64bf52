/*
 * Checks the text HtmlBuilder produces: nothing at all when nothing was written, an html and body
 * wrapper whose bgcolor is the colour's hex, table attributes that are used by one table only, and
 * link and value output with escaping.
 */
package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class HtmlBuilderTest {

    @Test
    void nothingWrittenGivesNoDocument() {
        // FundamentalsPanel treats an empty text as "no text for this key"
        assertEquals("", new HtmlBuilder(Color.white).toString());
    }

    @Test
    void documentWrapsTablesInTheBackgroundColour() {
        // Red 0x10, green 0x20 and blue 0x30 produce bgcolor=#102030 in the body tag.
        HtmlBuilder html = new HtmlBuilder(new Color(0x10, 0x20, 0x30));
        html.setTableAttributes(" cellpadding=0");
        html.beginTable();
        html.beginRow();
        // Cell text goes in as given: "a&b" stays unescaped inside the td.
        html.cell(html.cellStyle(), "a&b");
        html.endRow();
        html.endTable();
        html.beginTable();
        html.endTable();
        String text = html.toString();
        assertTrue(text.startsWith("<html><body bgcolor=#102030>"), text);
        // table attributes apply to the next table only
        assertTrue(text.contains("<table cellpadding=0><tr><td valign=top>a&b</td></tr></table><table></table>"), text);
        assertTrue(text.endsWith("</body></html>"));
    }

    @Test
    void linksAndValuesAreEscaped() {
        // A null colour produces a plain body tag with no bgcolor.
        HtmlBuilder html = new HtmlBuilder(null);
        html.infoLink("info", "employees");
        // formatValue turns an empty value into "-" and escapes "<5>" to "&lt;5&gt;", as the
        // expected text shows.
        html.append(html.formatValue(""));
        html.append(html.formatValue("<5>"));
        assertEquals("<html><body><td><a href=\"employees\">info</a></td>-&lt;5&gt;</body></html>", html.toString());
    }
}
