/*
 * Appends one label and value row of two cells to html, with both texts put in as given.
 */
package feature.company.events.data;

public interface HtmlTable {
	static void addRow( StringBuffer html, String label, String value ) {
		html.append( "<tr><td>" ).append( label ).append( "</td><td>" ).append( value ).append( "</td></tr>" );
	}
}
