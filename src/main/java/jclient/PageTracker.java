package jclient;

/** The context of the page that is active now; null before one was. */
public class PageTracker {
    private PageContext active;

    public synchronized void setActive(PageContext context) {
        this.active = context;
    }

    public synchronized PageContext getActive() {
        return active;
    }
}
