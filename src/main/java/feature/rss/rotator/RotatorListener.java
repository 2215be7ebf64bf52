/*
 * Subscription listener bound to a NewsRotator owner, with no callbacks defined here.
 */
package feature.rss.rotator;

import jclient.SubscriptionListener;

class RotatorListener implements SubscriptionListener {
    final NewsRotator owner;

    RotatorListener(NewsRotator owner) {
        this.owner = owner;
    }

}
