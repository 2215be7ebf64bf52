package feature.bulletin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jfix.RawBulletin;

/**
 * The bulletins received in this session, in order of arrival, with the one being read. A new
 * bulletin becomes the current one and blinks until it is selected or the bar is shown.
 */
public class BulletinService {
    private final BulletinManager manager;
    private final List bulletins = new ArrayList();
    private final List listeners = new ArrayList();
    private int index = -1;
    private boolean shown;
    private boolean visible = true;
    private boolean blinking;

    public BulletinService(BulletinManager manager) {
        this.manager = manager;
    }

    public synchronized void addListener(BulletinListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(BulletinListener listener) {
        listeners.remove(listener);
    }

    private void fire(int kind) {
        List copy;
        synchronized (this) {
            copy = new ArrayList(listeners);
        }
        BulletinUpdate update = new BulletinUpdate(kind, current());
        for (Iterator i = copy.iterator(); i.hasNext();) {
            ((BulletinListener) i.next()).onUpdate(update);
        }
    }

    /** A bulletin received from the server. */
    public void add(RawBulletin bulletin) {
        synchronized (this) {
            bulletins.add(bulletin);
            index = bulletins.size() - 1;
            blinking = true;
        }
        fire(BulletinUpdate.SHOWN);
        fire(BulletinUpdate.STATE);
    }

    public synchronized RawBulletin current() {
        return index >= 0 && index < bulletins.size() ? (RawBulletin) bulletins.get(index) : null;
    }

    public synchronized boolean hasNext() {
        return index < bulletins.size() - 1;
    }

    public synchronized boolean hasPrev() {
        return index > 0;
    }

    public synchronized boolean isBlinking() {
        return blinking;
    }

    /** Starts showing the bulletins; the current one is read now, so it stops blinking. */
    public void show() {
        synchronized (this) {
            shown = true;
            visible = true;
            blinking = false;
        }
        fire(BulletinUpdate.SHOWN);
        fire(BulletinUpdate.STATE);
    }

    public void hide() {
        synchronized (this) {
            shown = false;
        }
        fire(BulletinUpdate.STATE);
    }

    public void setVisible(boolean visible) {
        synchronized (this) {
            this.visible = visible;
        }
        fire(BulletinUpdate.STATE);
    }

    /** Makes the bulletin with the given code the current one; an unknown code changes nothing. */
    public void select(int id) {
        synchronized (this) {
            int found = -1;
            for (int i = 0; i < bulletins.size() && found < 0; i++) {
                if (((RawBulletin) bulletins.get(i)).getCode() == id) found = i;
            }
            if (found < 0) return;
            index = found;
            blinking = false;
        }
        fire(BulletinUpdate.SHOWN);
        fire(BulletinUpdate.STATE);
    }

    /** Dismisses the current bulletin; the one before it (else the next) becomes current. */
    public void close() {
        synchronized (this) {
            if (index < 0) return;
            bulletins.remove(index);
            if (index > 0 || bulletins.isEmpty()) index--;
            if (bulletins.isEmpty()) blinking = false;
        }
        fire(BulletinUpdate.SHOWN);
        fire(BulletinUpdate.STATE);
        manager.changed(BulletinManager.CLOSED);
    }

    /** How many bulletins the session holds. */
    public synchronized int getCount() {
        return bulletins.size();
    }

    /** Where the current bulletin stands among them, as "2/5"; empty while there is none. */
    public synchronized String getStatusText() {
        return index < 0 ? "" : (index + 1) + "/" + bulletins.size();
    }
}
