/*
 * Makes a component draggable with the mouse by registering one DragListener for both press and
 * drag events, which share its state.
 */
package obtator.feature.welcome;

import java.awt.Component;

public class WindowDragger
{
    private WindowDragger()
    {
    }

    public static void install(Component component)
    {
        final DragListener listener = new DragListener();
        component.addMouseListener( listener );
        component.addMouseMotionListener( listener );
    }
}
