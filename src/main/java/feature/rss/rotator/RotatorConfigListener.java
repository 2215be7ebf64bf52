/*
 * On any configuration change, reruns NewsRotator.update for its owner.
 */
package feature.rss.rotator;

class RotatorConfigListener implements trader.configuration.ConfigurationListener {
    final NewsRotator owner;

    RotatorConfigListener(NewsRotator owner) {
        this.owner = owner;
    }

    public void configurationChanged() {
        NewsRotator.update(this.owner);
    }
}
