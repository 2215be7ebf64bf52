/*
 * Keeps one tag set in the application's RSS context in step with a table. Added and removed rows
 * add or remove their instrument when it is active. The feed is enabled only while the shown
 * layout has a column whose key the layout rules list. The tag set is fetched once at
 * construction, while the RSS context is looked up from the application on every call.
 */
package jtable.layout;

import feature.rss.RssContext;
import feature.rss.TagSet;

import jclient.ClientApp;
import jclient.Instrument2;
import jclient.QuoteRow;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.TableRowListener;

import trader.common.layoutrule.LayoutRules;

class LogicChangeListener implements TableRowListener {
    private final TagSet feed;

    private RssContext getFeedModel() {
        return ClientApp.getInstance().services().rssContext();
    }

    public LogicChangeListener() {
        this.feed = this.getFeedModel().tagSet();
    }

    public void removeRow(QuoteRow row) {
        Instrument2 instrument = row.getSnapshot();
        // Rows without a snapshot are skipped, and only active instruments are taken out of the
        // tag set.
        if (!LayoutTableModel.flowFlag) {
            if (instrument == null) {
                return;
            }

            instrument = row.getSnapshot();
        }

        if (instrument.isActive()) {
            this.getFeedModel().removeInstrument(this.feed, row.getSnapshot());
        }
    }

    public void addRow(QuoteRow row) {
        Instrument2 instrument = row.getSnapshot();
        // Same guard as removeRow: no snapshot means nothing is added, and inactive instruments
        // are never added.
        if (!LayoutTableModel.flowFlag) {
            if (instrument == null) {
                return;
            }

            instrument = row.getSnapshot();
        }

        if (instrument.isActive()) {
            this.getFeedModel().addInstrument(this.feed, row.getSnapshot());
        }
    }

    public void updateColumnFlags(Layout layout) {
        boolean flowFlag = LayoutTableModel.flowFlag;
        boolean found = false;
        if (!flowFlag) {
            // A null layout leaves found false, so the feed is disabled. With three columns where
            // only the second column's key is in the rule list, found ends true and the feed is
            // enabled.
            if (layout != null) {
                // true when any column of the layout is listed by the layout rules
                for (int index = 0; index < layout.getColumnCount(); ++index) {
                    Column column = layout.getColumn(index);
                    if (column != null && LayoutRules.instance.columnKeys(layout).contains(column.getKey())) {
                        found = true;
                    }
                }
            }

            this.getFeedModel().setEnabled(this.feed, found);
        }
    }

    public void refreshFeed() {
        // Asks the RSS context to refresh this table's tag set without changing which instruments
        // it holds.
        this.getFeedModel().refresh(this.feed);
    }

    public void onRowAdded(Object row) {
        this.addRow((QuoteRow)row);
    }

    public void onRowRemoved(Object row) {
        this.removeRow((QuoteRow)row);
    }

    /** The table shows another layout: the feed follows the news columns of that layout. */
    public void setLayout(Layout layout) {
        updateColumnFlags(layout);
    }

    /** The table is gone: its feed stops. */
    public void dispose() {
        this.getFeedModel().setEnabled(this.feed, false);
    }
}
