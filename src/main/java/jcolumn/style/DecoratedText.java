/*
 * Pairs a string with a DecorationStyle that measures its pixel width on a Swing component and
 * turns it into HTML; BLANK and ELLIPSIS are the shared separator and cut marker used by the cell
 * renderer.
 */
package jcolumn.style;

import javax.swing.JComponent;

public class DecoratedText {
	public static final DecoratedText BLANK = new DecoratedText(" ",
			DecorationStyle.TEXT_ONLY);
	public static final DecoratedText ELLIPSIS = new DecoratedText("...",
			DecorationStyle.TEXT_ONLY);

	public DecoratedText(String text, DecorationStyle style) {
		this.text = text;
		this.style = style;
	}

	private final String text;
	private final DecorationStyle style;

	public String getText() {
		return text;
	}

	/**
	 * Null text measures 0 when decoration is off; otherwise the style measures the stored text.
	 */
	public int measureWidth(JComponent component) {

		if (!DecorationStyle.enabled && text == null)
			return 0;
		
		return style.stringWidth(component, text);
	}

	public int measureWidth(JComponent component, String value) {
		if (value != null) {
			return style.stringWidth(component, value);
		}

		return 0;
	}

	public String getHtml(JComponent component) {
		
		return !DecorationStyle.enabled ? text != null ? 
				style.htmlNotation(component, text) : null : text;
	}

	public String getHtml(JComponent component, String value) {
		return !DecorationStyle.enabled ? value !=
				null ? 	style.htmlNotation(component,
				value) : null : value;
	}
}
