/*
 * Connects the current client's bulletin service to a set of subscribers. The constructor
 * registers an Observer on the bulletin manager and a listener on its service. Both turn their
 * callbacks into BulletinEvent objects and hand them back through the static notifySubscribers,
 * which passes each event to every subscriber. The remaining methods pass commands such as show,
 * hide, select and close straight to the service.
 */
package torviria;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Observer;
import java.util.Set;

import feature.bulletin.BulletinListener;
import feature.bulletin.BulletinManager;
import feature.bulletin.BulletinService;

import jclient.AppContext;

public class BulletinController
{
    private final Set subscribers;
    private final Observer observer;
    private final BulletinListener listener;

    private BulletinMessages messages;

    private AppContext getClient()
    {
        return AppContext.current();
    }

    private BulletinManager getBulletinManager()
    {
        // Resolved from AppContext.current on every call, so each command goes to whichever
        // context is current at that moment.
        return getClient().bulletins();
    }

    private BulletinService getBulletinService()
    {
        return getBulletinManager().service();
    }

    public void start()
    {
        getBulletinService().show();
    }

    public void stop()
    {
        getBulletinService().hide();
    }

    // Get current bulletin for reading
    public BulletinEvent getCurrent()
    {
        // The event carries next and prev as false, with no blink flag and no HTML text.
        return new BulletinEvent( getBulletinService().current());
    }

    public void dismiss()
    {
        getBulletinService().close();
    }

    public void hideBulletin()
    {
        getBulletinService().setVisible( false );
    }

    public int getCount()
    {
        return getBulletinService().getCount();
    }

    public String getStatusText()
    {
        return getBulletinService().getStatusText();
    }

    BulletinController()
    {
        // A set, so adding the same subscriber twice has no effect, and the order of delivery is
        // not defined.
        subscribers = new HashSet();

        // Subscribe to services
        observer = new BulletinObserver( this );
        listener = new BulletinFeedListener( this );
        getBulletinManager().addObserver( observer );
        getBulletinService().addListener( listener );
    }

    public void select( int id )
    {
        getBulletinService().select( id );
    }

    public void addSubscriber( BulletinSubscriber subscriber )
    {
        subscribers.add( subscriber );
    }

    public void removeSubscriber( BulletinSubscriber subscriber )
    {
        subscribers.remove( subscriber );
    }

    private void notifySubscribers( BulletinEvent event )
    {
        Iterator iter = subscribers.iterator();
        while ( iter.hasNext() )
        {
            BulletinSubscriber item = ( BulletinSubscriber ) iter.next();
            item.onEvent( event );
        }
    }

    public BulletinMessages getMessages()
    {
        // Created lazily on first use; its constructor fills the canned message list.
        if ( messages == null )
        {
            messages = new BulletinMessages();
        }
        return messages;
    }

    /**
     * These static accessors let the observer and the feed listener in this package reach the
     * private members.
     */
    static BulletinManager managerOf( BulletinController controller )
    {
        return controller.getBulletinManager();
    }

    static void notifySubscribers( BulletinController controller, BulletinEvent event )
    {
        controller.notifySubscribers( event );
    }

    static BulletinService serviceOf( BulletinController controller )
    {
        return controller.getBulletinService();
    }
}
