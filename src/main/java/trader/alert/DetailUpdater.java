/*
 * When run, shows a detail source in a detail view, using the source given at construction.
 */
package trader.alert;

import jclient.DetailSource;

import trader.alert.detail.DetailView;

class DetailUpdater implements Runnable {
    
    final AlertContext manager;
    final DetailView view;
    final DetailSource source;
    
    DetailUpdater(AlertContext manager, DetailView view, DetailSource source) {
        this.manager = manager;
        this.view = view;
        this.source = source;
    }

    @Override
    public void run() {
        DetailSource param = source;
        // A null source falls back to the client's default source from the context.
        if (param == null) {
            param = manager.getClient().getDefaultSource();
        }
        view.display(param);
    }

}
