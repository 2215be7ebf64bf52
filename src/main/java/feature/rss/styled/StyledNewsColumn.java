/*
 * Read-only table column that fills the JPanel given as cell component with a news item: a title
 * or link line, an HTML body pane, and a footer with source name and relative time. Which parts
 * appear depends on whether NewsUtils.isReuters reports the item and on whether its body is plain
 * text. The font comes from setFont, or from the look-and-feel TextArea font when none is set.
 * hasTable reports whether a non-Reuters body contains a table tag.
 */
package feature.rss.styled;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLEditorKit;

import feature.rss.NewsItem;
import feature.rss.NewsUtils;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

import veldaren.plaf.Flags;

import jutils.StringUtils;

import jxmlable.Util;

import trader.common.tag.TagConstants;

public class StyledNewsColumn extends NonEditableColumn {
    private Font m_font;

    public String getHeaderText() {
        return TagConstants.NEWS.getText();
    }

    /**
     * A font set here overrides the TextArea fallback for every later render; null brings the
     * fallback back.
     */
    public void setFont(Font font) {
        m_font = font;
    }

    public void onRenderCell(ColumnTableModel table, Object value, Component component, boolean isSelected, boolean hasFocus) {
        JPanel panel = (JPanel) component;
        NewsItem item = (NewsItem) value;

        // Each render registers a new NewsItemUpdateListener, bound to this column, on the item.
        item.addUpdateListener(new NewsItemUpdateListener(this));

        Font fontToUse = (m_font != null) ? m_font : UIManager.getFont("TextArea.font");
        // Items that are not loaded add nothing to the panel.
        if (item.isLoaded()) {
            // The title, body and footer stack vertically.
            panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

            boolean isReuters = NewsUtils.isReuters(item);
            // A body counts as plain text when it is empty or does not start with '<'.
            boolean isPlainText = StringUtils.isEmpty(item.getBody()) || !item.getBody().startsWith("<");

            // Cases: a Reuters item gets a title line and footer; a non-Reuters plain-text item
            // gets a title line, the body if non-empty, and a footer; a non-Reuters HTML body gets
            // only the body pane.
            if (isReuters || isPlainText) {
                String link = item.getLink();
                // With a link, the title becomes a clickable anchor; without one, it becomes an
                // escaped HTML label.
                if (StringUtils.isNotEmpty(link)) {
                    panel.add(createLinkPane(item, fontToUse, link));
                } else {
                    panel.add(createLabel(Util.escape(item.getTitle()), fontToUse));
                }
            }

            if ((!isReuters) && (StringUtils.isNotEmpty(item.getBody()))) {
                panel.add(createHtmlPane(item, fontToUse));
            }

            if (!isReuters && !isPlainText) {
                return;
            }

            // getRGB packs alpha into the top byte. For an opaque colour the hex string has eight
            // digits, and dropping the first two leaves RRGGBB: 0xFF808080 gives ff808080 and then
            // 808080.
            int colorValue = Flags.getInstance().getSecondaryTextColor().getRGB();
            String hex = Integer.toHexString(colorValue).substring(2);

            // Footer: the escaped source name in the secondary colour, then the relative time,
            // both one size smaller.
            StringBuffer sb = new StringBuffer("<nobr><font color=#" + hex + " size=-1>" + Util.escape(item.getSource().getName()) + "</font>  -  <font size=-1>");
            sb.append(NewsUtils.formatRelativeTime(item.getTime()));
            sb.append("</nobr></font>");
            panel.add(createLabel(sb.toString(), fontToUse));
        }
    }

    /**
     * Returns false for Reuters items and null bodies; otherwise it does a case-sensitive search
     * for "<table", so "<TABLE" is not matched.
     */
    public boolean hasTable(NewsItem item) {
        if (NewsUtils.isReuters(item)) {
            return false;
        }
        String body = item.getBody();
        if (body == null) {
            return false;
        }
        return item.getBody().indexOf("<table") >= 0;
    }

    /**
     * The text goes into the HTML unchanged, so callers escape item text first; transparency lets
     * the cell panel's background show through.
     */
    private JLabel createLabel(String text, Font font) {
        JLabel label = new JLabel("<html>" + text + "</html>");
        label.setOpaque(false);
        label.setAlignmentX(0.1F);
        label.setFont(font);
        return label;
    }

    private JTextPane createHtmlPane(NewsItem item, Font font) {
        JTextPane pane = new JTextPane();
        pane.setEditorKit(new HTMLEditorKit());
        pane.setEditable(false);
        pane.setBorder(null);
        pane.setOpaque(false);

        // A body starting with '<' is treated as HTML and goes through cleanTableHtml. Other text
        // is escaped as a whole and then gets line breaks from insertLineBreaks. An empty body
        // goes through insertLineBreaks over an empty range.
        StringBuffer text = new StringBuffer(item.getBody());
        if (text.length() > 0) {
            if (text.charAt(0) == '<') {
                NewsUtils.cleanTableHtml(text);
            } else {
                text.replace(0, text.length(), Util.escape(text.toString()));
                NewsUtils.insertLineBreaks(text, 0, text.length());
            }
        } else {
            NewsUtils.insertLineBreaks(text, 0, text.length());
        }

        text.insert(0, "<html>");
        text.append("</html>");

        pane.setText(text.toString());
        // honorDisplayProperties makes the HTML render in the font set on the next line instead of
        // the HTML default.
        pane.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        pane.setFont(font);
        pane.addHyperlinkListener(new NewsHyperlinkListener(this));
        return pane;
    }

    /**
     * The URL and the title are both escaped before going into the anchor; clicks on the link go
     * to NewsLinkListener, which receives the URL and the item.
     */
    private JTextPane createLinkPane(NewsItem item, Font font, String url) {
        JTextPane pane = new JTextPane();
        pane.setEditorKit(new HTMLEditorKit());
        pane.setEditable(false);
        pane.setBorder(null);
        pane.setOpaque(false);

        pane.addHyperlinkListener(new NewsLinkListener(this, url, item));
        pane.setText("<html><a href=\"" + Util.escape(url) + "\">" + Util.escape(item.getTitle()) + "</a><html>");
        pane.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        pane.setFont(font);
        return pane;
    }
}
