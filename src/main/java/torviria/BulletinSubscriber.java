package torviria;

/**
 * Told of each bulletin event the controller receives.
 */
public interface BulletinSubscriber
{
    void onEvent( BulletinEvent event );
}
