package jclient;

/** Runs its reload each time a status result comes (ReloadListener is the callback it hands out). */
public class Reloader {
    private final Runnable reload;

    public Reloader(Runnable reload) {
        this.reload = reload;
    }

    public obtator.jutils.StatusCallback getCallback() {
        return new ReloadListener(this);
    }

    static void reload(Reloader reloader) {
        reloader.reload.run();
    }
}
