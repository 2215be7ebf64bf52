/*
 * An AWT Component subclass with no members of its own.
 */
package scanner.filter.ui;

import java.awt.Component;

public class SearchBox extends Component
{
}
