/*
 * Deferred task that pushes a request's row to its target under the request's key.
 */
package jclient;

class RowUpdater implements Runnable {
    public void run() {
        owner.target.update(owner.key, (RowContext) owner.row);
    }

    RowUpdater(RowUpdateRequest owner) {
        this.owner = owner;
    }

    final RowUpdateRequest owner;
}
