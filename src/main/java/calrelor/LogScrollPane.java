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

	/**
	 * Tracks whether the pane is currently in the tab pane, so the log tab is not added twice.
	 */
	private boolean active;

	private boolean isActive() {
		return this.active;
	}

	private void setActive(boolean paramBoolean) {
		this.active = paramBoolean;
	}

	public String getTitle() {
		return this.name;
	}

	private final String name;

	private final JTextArea textArea;

    private LogScrollPane(JTextArea paramJTextArea, String paramString) {
        // The view starts at 20 rows by 31 columns; the text is read-only and wraps lines.
        super(paramJTextArea, 20, 31);
        this.name = paramString;
        this.textArea = paramJTextArea;
        this.textArea.setEditable(false);
        this.textArea.setLineWrap(true);
        this.textArea.setBackground(Color.white);
        this.textArea.setBorder(BorderFactory.createEtchedBorder());
    }

    /**
     * The listener argument is accepted but not used.
     */
    LogScrollPane(JTextArea paramJTextArea, String paramString, LogPanelListener paramActionListener) {
        this(paramJTextArea, paramString);
    }

	/**
	 * When MainWindow.initialized is false, an inactive pane gets a dimmed background and an
	 * active one changes foreground only if contrast is low; when it is set, the foreground is
	 * always recoloured.
	 */
	private void applyTheme(boolean paramBoolean) {
		Color localColor1 = SwingUtils
		    .getBackgroundColor();
		Color localColor2 = this.textArea.getForeground();

		int i = paramBoolean ? 1 : 0;
		if (!MainWindow.initialized)
			if (i == 0) {
				localColor1 = ColorUtils.dim(localColor1);
			} else
				i = ColorUtils.isLowContrast(localColor1, localColor2) ? 1 : 0;
		if (i != 0)
			this.textArea.setForeground(ColorUtils.contrastingColor(localColor1));
		this.textArea.setBackground(localColor1);
	}

	@Override // LogSink
	public void appendText(String paramString) {
		this.textArea.append(paramString);
	}

	@Override // LogSink
	public void clearText() {
		// A fresh document drops all text at once instead of deleting ranges.
		this.textArea.setDocument(new PlainDocument());
	}

	static boolean isActiveOf(LogScrollPane paramLogScrollPane) {
		return paramLogScrollPane.isActive();
	}

	static void applyThemeOf(LogScrollPane paramLogScrollPane,
	    boolean paramBoolean) {
		paramLogScrollPane.applyTheme(paramBoolean);
	}

	static void setActiveOf(LogScrollPane paramLogScrollPane,
	    boolean paramBoolean) {
		paramLogScrollPane.setActive(paramBoolean);
	}
}
