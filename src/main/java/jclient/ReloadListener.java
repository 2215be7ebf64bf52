/*
 * Status callback that calls Reloader.reload on its owner whenever any status result arrives,
 * without reading the event.
 */
package jclient;

import obtator.jutils.StatusCallback;
import obtator.jutils.StatusEvent;

class ReloadListener implements StatusCallback {
    final Reloader owner;

    ReloadListener(final Reloader reloader) {
        this.owner = reloader;
    }

    public void onResult(final StatusEvent event) {
        Reloader.reload(owner);
    }
}
