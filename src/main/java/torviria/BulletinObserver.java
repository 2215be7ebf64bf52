/*
 * Reacts to bulletin manager notifications whose argument is a Character action code, sending
 * subscribers an event built from the manager's current bulletin.
 */
package torviria;

import java.util.Observable;
import java.util.Observer;

class BulletinObserver implements Observer
{
    final BulletinController controller;

    BulletinObserver( final BulletinController controller )
    {
        this.controller = controller;
    }

    public void update( Observable o, Object arg )
    {
        // Calls with no observable or no argument are dropped; any other argument must be a
        // Character.
        if ( o == null || arg == null )
        {
            return;
        }
        char action = ( ( Character )arg ).charValue();
        // actions '1' and '8' are ignored
        if ( action != '1' && action != '8' )
        {
            BulletinController.notifySubscribers( controller, new BulletinEvent( controller.managerOf( controller )
                    .currentBulletin() ) );
        }
    }
}
