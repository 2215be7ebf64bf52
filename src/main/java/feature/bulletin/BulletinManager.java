package feature.bulletin;

import java.util.Observable;

import jfix.RawBulletin;

/**
 * The session's bulletins. Observers are told of each arrival and dismissal with the action as a
 * Character argument.
 */
public class BulletinManager extends Observable {
    public static final char RECEIVED = '2';
    public static final char CLOSED = '3';

    private final BulletinService service = new BulletinService(this);

    public BulletinService service() {
        return service;
    }

    public RawBulletin currentBulletin() {
        return service.current();
    }

    /** A bulletin received from the server becomes the current one. */
    public void receive(RawBulletin bulletin) {
        service.add(bulletin);
        changed(RECEIVED);
    }

    void changed(char action) {
        setChanged();
        notifyObservers(Character.valueOf(action));
    }
}
