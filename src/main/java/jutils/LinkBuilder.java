package jutils;

import java.awt.Component;

import jclient.AppContext;

import ji18n.Language;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Builds small HTML texts from a description and an optional link.
 *
 * <p>Descriptions may embed {@code url=path=} markers; each marker is
 * expanded into an HTML link. This class also provides helpers for
 * applying the result to a component.
 *
 * <p>The {@link #URL_PREFIX} marker is matched case-sensitively.
 */
public class LinkBuilder {

	/** Marker that triggers the {@code <a href>} expansion. */
	private static final String URL_PREFIX = "url=";

	/**
	 * Composes the HTML for {@code description} and {@code fileLink}
	 * and applies it to {@code comp} via {@link Util#setHtmlText(Component, String, boolean)}.
	 *
	 * @param comp        target label/panel
	 * @param description short description, may contain {@code url=path=} markers
	 * @param fileLink    optional link; ignored when blank
	 * @param autoResize  forwarded to {@link Util#setHtmlText}
	 */
	public static void showLink(Component comp, String description, String fileLink, boolean autoResize) {
		Util.setHtmlText(comp, buildHtml(description, localize(fileLink)), autoResize);
	}

	/** Shows the description of {@code tag} with the link looked up from its link key. */
	public static void showTag(Component comp, DescriptionTag tag) {
		// The looked-up text is passed as the link, not as a description.
		String fileLink = Language.lookup(tag.getLinkKey());
		showLink(comp, tag.getDescription(), fileLink, true);
	}

	/**
	 * Builds the final HTML by replacing inline {@code url=…} markers and
	 * translating {@code \n} into {@code <br>}.
	 *
	 * @param description short description, may contain
	 *                   {@code url=…} markers
	 * @param fileLink    optional link appended as an HTML link
	 * @return HTML used as the label/panel text
	 */
	public static String buildHtml(String description, String fileLink) {
		StringBuffer buf = new StringBuffer();
		buf.append("<html>");
		buf.append(replaceLinks(description, URL_PREFIX));
		String detail = "";
		// The link is inserted quoted into href, so a link containing spaces or '>' keeps the
		// tag intact.
		if ( Util.isBlank(fileLink) == false )
			detail = " <a href=\"" + fileLink + "\">" + TagConstants.DETAILS.getText() + "</a>";
		buf.append(detail);
		buf.append("</html>");

		int index = buf.indexOf("\n");
		// Replaces every newline, including any that come from the translated or linked text.
		while ( index >= 0 ) {
			buf.replace(index, index + 1, "<br>");
			index = buf.indexOf("\n");
		}

		return buf.toString();
	}

	/**
	 * Resolves a link through the application's resolver.
	 */
	public static String localize(String fileLink) {
		return AppContext.getInstance().getResolver().resolve(fileLink);
	}

	/**
	 * Scans {@code value} for {@code prefix} and rewrites every occurrence
	 * of {@code prefix + path + "="}, together with the character before
	 * it, into {@code " <a href=path>text</a> "}, where the text is the
	 * translation of the path.
	 *
	 * <p>The marker is matched with {@link String#indexOf(String)}.
	 *
	 * @param value  text possibly containing {@code url=path=} markers
	 * @param prefix the marker text used to locate links ("url=")
	 * @return text with each marker expanded, or an empty string when the
	 *         input is blank
	 */
	public static String replaceLinks(String value, String prefix) {
		if ( Util.isBlank(value) )
			return "";

		int start = value.indexOf(prefix);
		while ( start >= 0 ) {

			int index = start + prefix.length();
		
			// Needs a closing "=" after the path; without one, the remaining text is left as
			// it is.
			int end = value.indexOf("=", index);
			if ( end < 0 )
				break;
			String link = value.substring(index, end);
			String replacement = " <a href=" + link  + ">" + Language.translate(link) + "</a> ";
		
			// start-1 drops the character before the marker, which is usually the space the
			// replacement re-adds. A marker at position 0 has no character before it to drop.
			value = value.substring(0, Math.max(0, start-1))
							+ replacement
							+ value.substring(index + link.length() + 1);
		
			// Rescans from the start. This terminates only if the inserted text never contains the
			// prefix, for example through a path or translation containing "url=".
			start = value.indexOf(prefix);
		}


		return value;
	}

}
