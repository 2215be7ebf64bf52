/*
 * Handles a batch of resolved instruments. With controlFlag at zero, each instrument's conid and
 * exchange pair is looked up in the pending ComboMap; matching requests are applied to their pages
 * and the entry is then removed. Rows for the whole batch are then added through the page
 * manager's row creator. Any pairs still pending are logged and their requests dropped from the
 * request book. finishBatch then refreshes listeners, the status bar, the menus and the workspace
 * UI. Because answered pairs are removed during the loop, whatever stays in pending afterwards
 * counts as having no definition.
 */
package jclient;

import java.util.Iterator;

import feature.rollover.RolloverManager;
import feature.selector.FeatureCatalog;
import jfix.ConidExchangePair;
import jsecdef.batch.BatchListener;
import jutils.StringUtils;

public class MainWindowBatchProcessor implements BatchListener {
    private final ClientApp context;
    private final ComboMap pending;

    public MainWindowBatchProcessor(ClientApp context,
                                    ComboMap pending) {
        this.context = context;
        this.pending = pending;
    }

    public ComboMap getPending() {
        return pending;
    }

    public void processBatch(Instrument2[] instruments) {
        int i = ClientApp.controlFlag;
        ConidExchangePair secdef;
        Instrument2 instrument;

        int i3;

        if (i == 0) {
            for (int i2 = 0; i2 < instruments.length; i2++) {
                instrument = instruments[i2];

                secdef = new ConidExchangePair(instrument
                        .getConid(), instrument
                        .getExchange());

                i3 = i;

                RequestList requests = (RequestList) pending
                        .get(secdef);

                // Only pairs that have pending requests are dispatched. The entry is removed right
                // away so that reportMissingDefs sees only the pairs this batch did not answer.
                if ((i == 0) && requests != null || (i != 0)) {
                    dispatchToPages(instrument, requests);
                    pending
                            .remove(secdef);

                    i3 = i;
                }
                if (i3 != 0) {
                    break;
                }
            }
            // Rows are added when the context is initialized, or when it is not yet initialized
            // but ready; when it is neither, this step adds no rows.
            if ((i != 0) || !context
                    .isInitialized()) {
                if ((i != 0) || context
                        .isReady()) {
                    context
                            .getPageManager()
                            .getRowCreator()
                            .addRows(null, instruments);

                    i3 = i;
                } else {
                    i3 = i;
                }
            } else {
                context
                        .getPageManager()
                        .getRowCreator()
                        .addRows(null, instruments);

                i3 = i;
            }
            if (i3 == 0) {
                reportMissingDefs();
            }
        } else {
            context
                    .getPageManager()
                    .getRowCreator()
                    .addRows(null, instruments);

            reportMissingDefs();
        }
        finishBatch();
    }

    /**
     * Applies one instrument to the row of each request in the list. The page is found from the
     * request and the row from the request key. Placeholder requests store a placeholder value
     * only when placeholders are enabled; snapshot requests insert the instrument, passing false;
     * all other requests set the instrument on the row.
     */
    private void dispatchToPages(Instrument2 instrument, RequestList requests) {
        int id = ClientApp.controlFlag;
        RequestFactory request = null;
        AccountInfo page = null;
        int tabId = 0;

        for (int i = 0; i < requests.size(); i++) {
            request = requests.getRequest(i);
            page = context.pages
                    .findPage(request);

            if ((id == 0) && page != null) {
                tabId = page
                        .findRow(request
                                .getKey());

                // findRow returns -1 when no row matches; that request is logged as an error and
                // skipped, and the loop carries on with the next one.
                if (tabId != -1) {
                    if (request.isPlaceholder()) {
                        if (context.isPlaceholderEnabled()) {
                            page.setRowValue(tabId, context
                                    .placeholders
                                    .create(instrument));
                        }
                    } else if (request.isSnapshot()) {
                        page.insertInstrument(tabId, instrument, false);
                    } else {
                        page.setInstrument(tabId, instrument);
                    }
                } else {
                    StringUtils
                            .error("can't find page, loc [" + request + "]");
                }
            }
            if (id != 0) {
                break;
            }
        }
    }

    /**
     * Every pair left in pending received no definition in this batch. Each one is logged, and
     * each of its requests is removed from the request book when the book finds it; otherwise the
     * missing location is logged. The pending map itself is not cleared here.
     */
    private void reportMissingDefs() {
        int i = ClientApp.controlFlag;

        Iterator iterator = pending
                .keySet().iterator();

        while (iterator.hasNext()) {
            ConidExchangePair pair = (ConidExchangePair) iterator
                    .next();

            RequestList requests = (RequestList) pending
                    .get(pair);

            StringUtils
                    .log("Error: no sec def for returned for " + pair);

            for (int i2 = 0; i2 < requests
                    .size(); i2++) {
                RequestFactory outerRequest = requests.getRequest(i2);

                RequestId outerBook = context.getRequestBook()
                        .find(outerRequest);

                if ((i != 0) || outerBook != null) {
                    context.getRequestBook()
                            .remove(outerBook);
                } else {
                    StringUtils
                            .log("Error: no location in book at " + outerRequest);
                }

                if (i != 0) {
                    return;
                }
            }

            if (i != 0) {
                return;
            }
        }
    }

    /**
     * Runs after row creation whether or not rows were added. It registers a
     * BatchCompletionListener on the config, notifies the context, and refreshes the status bar
     * and menus. With controlFlag at zero it also un-minimizes the workspace panel when that
     * feature is enabled and its buttons are not hidden, refreshes rollovers, and queues a
     * BatchCompletionTask through runLater.
     */
    private void finishBatch() {
        int i = ClientApp.controlFlag;

        StringUtils
                .log("MainWindowBatchProcessor: All rows have been created");

        context.getConfig().getListeners()
                .add(new BatchCompletionListener(this));

        context
                .onRowsCreated();

        context
                .getStatusBar()
                .update();

        context
                .updateMenus();
        if (i == 0) {
            if (context
                    .getFeatures()
                    .isEnabled(FeatureCatalog.WorkspaceManager)
                    && !context
                    .getConfig().m_ui.m_hideWorkspaceButtons) {
                context
                        .getWorkspacePanel()
                        .setMinimized(false);
            }

            RolloverManager.refresh();

            StringUtils
                    .runLater(new BatchCompletionTask(this));
        }
    }

    // static access to the private context
    static ClientApp contextOf(MainWindowBatchProcessor processor) {
        return processor.context;
    }
}
