/*
 * Decides whether a mouse event is accepted for a given mouse target.
 */
package jalrotor;

import java.awt.event.MouseEvent;

interface MouseTargetFilter {

	public boolean accepts(MouseEvent me, MouseTarget mt);

}
