/*
 * Turns bulletin service updates into BulletinEvent objects and passes them to the controller's
 * subscribers. Navigation and blink state are read from the service at the moment of each update.
 */
package torviria;

import feature.bulletin.BulletinFormatter;
import feature.bulletin.BulletinListener;
import feature.bulletin.BulletinUpdate;

class BulletinFeedListener implements BulletinListener
{
    final BulletinController controller;

    BulletinFeedListener( final BulletinController controller )
    {
        this.controller = controller;
    }

    public void onUpdate( BulletinUpdate update )
    {
        // Stays null unless one of the two handled kinds replaces it.
        BulletinEvent notification = null;
        switch ( update.kind() )
        {
            case 1:
                // This kind carries the service's blink state and no HTML text.
                notification = new BulletinEvent( update.bulletin(), Boolean
                        .valueOf( controller.serviceOf( controller ).hasNext() ),
                        Boolean.valueOf( controller.serviceOf( controller ).hasPrev() ),
                        Boolean.valueOf( controller.serviceOf( controller ).isBlinking() ) );
                BulletinController.notifySubscribers( controller, notification );
                break;
            case 2:
                // This kind carries the title formatted as markup, or null when there is no
                // bulletin, and leaves blink null.
                String markup = update.bulletin() == null ? null : BulletinFormatter
                        .formatText( update.bulletin().getTitle() );
                notification = new BulletinEvent( update.bulletin(), Boolean
                        .valueOf( controller.serviceOf( controller ).hasNext() ),
                        Boolean.valueOf( controller.serviceOf( controller ).hasPrev() ), markup );
                BulletinController.notifySubscribers( controller, notification );
                break;
            default:
                // other kinds pass on a null event
                BulletinController.notifySubscribers( controller, notification );
        }
    }
}
