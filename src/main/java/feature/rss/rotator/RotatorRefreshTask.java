/*
 * Runnable that calls NewsRotator.refresh for its owner when it runs.
 */
package feature.rss.rotator;

class RotatorRefreshTask implements Runnable {
    final NewsRotator owner;

    RotatorRefreshTask(NewsRotator owner) {
        this.owner = owner;
    }

    public void run() {
        NewsRotator.refresh(this.owner);
    }
}
