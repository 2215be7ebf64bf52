/*
 * A subclass of PlotView that declares no members of its own, so it acts wholly as a PlotView
 * does.
 */
package belvalio;

import jtoolbar.PlotView;

public class ListOfToolbarItem extends PlotView {
}
