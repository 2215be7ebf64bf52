/*
 * Runnable that calls NewsRotator.update for its owner when it runs.
 */
package feature.rss.rotator;

class RotatorUpdateTask implements Runnable {
    final NewsRotator owner;

    RotatorUpdateTask(NewsRotator owner) {
        this.owner = owner;
    }

    public void run() {
        NewsRotator.update(owner);
    }
}
