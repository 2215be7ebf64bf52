package trader.common.log;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import veldaren.plaf.Flags;

import trader.common.tag.TagLabel;

import trader.common.tag.TagConstants;

/**
 * A panel with a title label and a non-editable text area.
 * A LogDocument is provided to this panel upon construction and is set on said text area.
 */

@SuppressWarnings("serial")
public class LogView extends JPanel {
	public JTextArea getTextArea() {
		return textArea;
	}
	
	private final JScrollPane scrollPane;
	private final JTextArea textArea;

	public LogView(LogDocument document) {
		// The text area shares the controller's document, so rows appended there show up here with
		// no further calls.
		this.textArea = new JTextArea(document);
		this.scrollPane = new JScrollPane(textArea);
		// Read-only, so the text changes only through the document's own methods.
		textArea.setEditable(false);
		textArea.setBackground(Flags.current().background());
		textArea.setForeground(Flags.current().foreground());
		
		var titleLabel = new TagLabel(TagConstants.LOG_TITLE);
		titleLabel.setHorizontalAlignment(JLabel.CENTER);
		
		var titlePanel = new JPanel(new BorderLayout());
		titlePanel.add(titleLabel);
		titlePanel.setOpaque(true);
		
		setLayout(new BorderLayout());
		add(titlePanel, BorderLayout.NORTH);
		// With no constraint the scroll pane takes BorderLayout's center, filling all space below
		// the title.
		add(scrollPane);
	}
}
