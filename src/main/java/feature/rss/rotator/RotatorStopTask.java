/*
 * Runnable that calls NewsRotator.stop for its owner when it runs.
 */
package feature.rss.rotator;

class RotatorStopTask implements Runnable {
    final NewsRotator owner;

    RotatorStopTask(NewsRotator owner) {
        this.owner = owner;
    }

    public void run() {
        NewsRotator.stop(this.owner);
    }
}
