/*
 * Reloads the owning content view whenever the portfolio content changes.
 */
package jclient;

class ContentListener implements trader.portfolio.ContentChangeListener {
    public void onChange() {
        owner.reload();
    }

    ContentListener(ContentView view) {
        this.owner = view;
    }

    final ContentView owner;
}
