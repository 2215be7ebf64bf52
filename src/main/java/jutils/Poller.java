package jutils;

/** Polled on a timer by its PollTask. */
public abstract class Poller {
    protected abstract void poll();

    static void poll(Poller poller) {
        poller.poll();
    }
}
