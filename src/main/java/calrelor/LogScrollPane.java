/*
 * Wraps a JTextArea as a read-only, line-wrapping scroll pane that receives log text through
 * LogSink. Each pane carries a title, which serves as its tab label, and an active flag that
 * LogTabbedPanel sets when the pane becomes a tab and clears when it is removed. The static
 * helpers let other classes in the package read and change that private state and recolor the
 * pane.
 */
package calrelor;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.PlainDocument;

import jutils.LogSink;

import trader.common.SwingUtils;

import obtator.jutils.ColorUtils;

/*
|   * Scrolling, read-only text area in which log messages are displayed.
 */

@SuppressWarnings("serial")
class LogScrollPane extends JScrollPane implements LogSink {

	private boolean active;

	private boolean isActive() {
		return this.active;
	}

	private void setActive(boolean active) {
		this.active = active;
	}

	public String getTitle() {
		return this.name;
	}

	private final String name;

	private final JTextArea textArea;

    private LogScrollPane(JTextArea textArea, String name) {
        // A vertical scroll bar as needed and no horizontal one; the text is read-only and wraps lines.
        super(textArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        this.name = name;
        this.textArea = textArea;
        this.textArea.setEditable(false);
        this.textArea.setLineWrap(true);
        this.textArea.setBackground(Color.white);
        this.textArea.setBorder(BorderFactory.createEtchedBorder());
    }

    LogScrollPane(JTextArea textArea, String name, LogPanelListener listener) {
        this(textArea, name);
    }

	/**
	 * Starts from the shared background color. While MainWindow.initialized is false, a disabled
	 * pane gets a dimmed background, and an enabled pane gets a contrasting foreground only if the
	 * current pair is low-contrast. While it is true, every enabled pane gets a contrasting
	 * foreground.
	 */
	private void applyTheme(boolean enabled) {
		Color background = SwingUtils
		    .getBackgroundColor();
		Color foreground = this.textArea.getForeground();

		int recolor = enabled ? 1 : 0;
		if (!MainWindow.initialized)
			if (recolor == 0) {
				background = ColorUtils.dim(background);
			} else
				recolor = ColorUtils.isLowContrast(background, foreground) ? 1 : 0;
		if (recolor != 0)
			this.textArea.setForeground(ColorUtils.contrastingColor(background));
		this.textArea.setBackground(background);
	}

	@Override // LogSink
	public void appendText(String text) {
		this.textArea.append(text);
	}

	@Override // LogSink
	public void clearText() {
		// Swapping in an empty document drops all text in one step.
		this.textArea.setDocument(new PlainDocument());
	}

	static boolean isActiveOf(LogScrollPane pane) {
		return pane.isActive();
	}

	static void applyThemeOf(LogScrollPane pane,
	    boolean enabled) {
		pane.applyTheme(enabled);
	}

	static void setActiveOf(LogScrollPane pane,
	    boolean active) {
		pane.setActive(active);
	}
}
