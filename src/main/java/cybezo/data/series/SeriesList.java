/*
 * An ItemSource subclass that declares no fields or methods of its own.
 */
package cybezo.data.series;

import solleza.misc.ItemSource;

public class SeriesList extends ItemSource {
}
