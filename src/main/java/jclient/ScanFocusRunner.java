/*
 * Runnable that, when run, passes its FocusHelper to ScanOwner.applyFocus.
 */
package jclient;

class ScanFocusRunner implements Runnable {
    final FocusHelper owner;

    ScanFocusRunner(final FocusHelper focusHelper) {
        this.owner = focusHelper;
    }

    public void run() {
        ScanOwner.applyFocus(owner);
    }
}
