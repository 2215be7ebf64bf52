/*
 * Builds a notice panel with three parts: a read-only HTML text pane, a separator and a checkbox.
 * The text pane shows the notice text with its keyword in red and bold. The checkbox is selected
 * when the config notice message is disabled, and its clicks go to a CheckBoxActionListener that
 * holds this panel and the box.
 */
package feature.configure;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import feature.messages.Messages;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

final class InfoPanel extends JPanel {

    InfoPanel() {
        super(new BorderLayout());
        JCheckBox hideCheckbox = TagConstants.HIDE_NOTICE.createCheckBox();
        // The box means hide, so it starts selected when the notice is not enabled.
        hideCheckbox.setSelected(!Messages.CONFIG_NOTICE.isEnabled());
        hideCheckbox.addActionListener(new CheckBoxActionListener(this, hideCheckbox));
        JTextPane infoPane = new JTextPane();
        infoPane.setEditable(false);
        infoPane.setFocusable(false);
        infoPane.setOpaque(false);
        // Setting the selection colour to the background makes any selection invisible in this
        // non-focusable pane.
        infoPane.setSelectionColor(infoPane.getBackground());
        infoPane.setContentType("text/html");
        // The same lowercased string is both formatted into the notice and searched for below, so
        // the search looks for exactly the inserted text.
        String warningText = TagConstants.NOTICE_KEYWORD.getText().toLowerCase();
        infoPane.setText(TagConstants.NOTICE_TEXT.format(new String[]{warningText}));
        StyledDocument doc = infoPane.getStyledDocument();
        SimpleAttributeSet docAttrs = new SimpleAttributeSet();
        Color foregroundColor = UIManager.getColor("Label.foreground");
        Font labelFont = UIManager.getFont("Label.font");
        StyleConstants.setForeground(docAttrs, foregroundColor);
        StyleConstants.setFontFamily(docAttrs, labelFont.getFamily());
        StyleConstants.setFontSize(docAttrs, labelFont.getSize());
        // Merges the label foreground, font family and size into the document's existing
        // attributes (false means merge, not replace), so the HTML text looks like a Swing label.
        doc.setCharacterAttributes(0, infoPane.getText().length(), docAttrs, false);
        int index = 0;
        try {
            // indexOf gives -1 when the keyword is absent; index stays 0 if reading the text
            // throws.
            index = doc.getText(0, doc.getLength()).indexOf(warningText);
        }
        catch (BadLocationException ignoreEx) {
            // no operation
        }
        if (!StringUtils.isNegative(index)) {
            SimpleAttributeSet attrs = new SimpleAttributeSet();
            StyleConstants.setForeground(attrs, Color.RED);
            StyleConstants.setBold(attrs, true);
            doc.setCharacterAttributes(index, warningText.length(), attrs, false);
        }
        // The left inset comes from the shared gap width; the checkbox also gets the same inset
        // below it.
        int inset = SwingUtils.GAP.width;
        infoPane.setBorder(BorderFactory.createEmptyBorder(0, inset, 0, 0));
        hideCheckbox.setBorder(BorderFactory.createEmptyBorder(0, inset, inset, 0));
        add(hideCheckbox, BorderLayout.SOUTH);
        add(SwingUtils.createSeparator(), BorderLayout.CENTER);
        add(infoPane, BorderLayout.NORTH);
    }
}
