/*
 * Settings page that shows one IndexComparisonPanel per region once the index list has loaded.
 * Construction puts a loading row with a progress bar above the region list and queues an
 * IndexRefreshTask on the Swing event thread. Both listener interfaces share one path: progress
 * moves the bar, SUCCESS queues a HideWindowTask, and any other status hides the loading row and
 * shows an error. reload rebuilds every panel from the current index list, and refreshPanels
 * applies the selection of each panel.
 */
package com.ib.chart.gui;

import com.ib.chart.settings.gui.SettingsPage;

import index.IndexDataProcessor.STATUS;
import index.IndexDownloadListener;
import index.IndexListener;
import index.IndexManager;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.tag.TaggedLabel;

public class IndexComparisonsPage extends SettingsPage implements IndexDownloadListener, IndexListener {
    private final Window ownerWindow;
    private final ChartModel controller;

    private final JPanel contentPanel = new JPanel(new BorderLayout());
    /**
     * Filled by buildPanels in region order; until then reload and refreshPanels loop over
     * nothing.
     */
    private final ArrayList panels = new ArrayList();

    /**
     * Range 0 to 100, matching the percentage passed to onProgress.
     */
    private final JProgressBar progressBar = new JProgressBar(0, 100);
    private final JPanel loadingPanel = new JPanel(new BorderLayout());
    private final JPanel listPanel = SwingUtils.createColumnPanel(BoxLayout.PAGE_AXIS);

    /**
     * Creates the index comparisons page.
     *
     * @param ownerWindow The owner window, packed once the region panels are built.
     */
    public IndexComparisonsPage(final Window ownerWindow, final ChartModel controller) {
        super();

        this.ownerWindow = ownerWindow;
        this.controller = controller;

        initLayout();
    }

    @Override
    public void reload() {
        for (final Iterator iterate = this.panels.iterator(); iterate.hasNext(); ) {
            final IndexComparisonPanel panel = (IndexComparisonPanel) iterate.next();
            panel.rebuild(IndexManager.getInstance().getIndices());
        }
    }

    public String getTitle() {
        return Language.a("Index_Comparisons");
    }

    public void refreshPanels() {
        for (Iterator iterator = panels.iterator(); iterator.hasNext(); ) {
            IndexComparisonPanel panel = (IndexComparisonPanel) iterator.next();

            // Each panel applies its own selection, one after another in region order.
            panel.applySelection();
        }
    }

    public JComponent getComponent() {
        return this.contentPanel;
    }

    public void setProgress(int value) {
        this.progressBar.setValue(value);
    }

    public void onDownloadStatus(STATUS status, Object result) {
        // Only SUCCESS counts as done; every other status takes the failure path.
        if (status == STATUS.SUCCESS) {
            SwingUtilities.invokeLater(new HideWindowTask(this));
        } else {
            this.loadingPanel.setVisible(false);
            StringUtils.showError(this.controller.getChart().getFrame(), "Index download failed");
        }
    }

    /** The index list load reports through setProgress and onDownloadStatus. */
    public void onProgress(int percentage) {
        setProgress(percentage);
    }

    public void onStatus(STATUS status, Object data) {
        onDownloadStatus(status, data);
    }

    private void initLayout() {
        this.contentPanel.setBorder(pageBorder);
        this.loadingPanel.add(this.progressBar, BorderLayout.CENTER);
        this.loadingPanel.add(new TaggedLabel("Loading", "..."), BorderLayout.WEST);
        this.contentPanel.add(this.loadingPanel, BorderLayout.NORTH);
        this.contentPanel.add(this.listPanel, BorderLayout.CENTER);

        // The index list is asked for after construction returns; the panels are built once it has loaded.
        SwingUtilities.invokeLater(new IndexRefreshTask(this));
    }

    /**
     * Creates one panel for each Region value in declaration order, then packs the owner window so
     * it fits the new panels.
     */
    private void buildPanels() {
        final IndexSectionPanel.Region[] regions = IndexSectionPanel.Region.values();
        for (final IndexSectionPanel.Region region : regions) {
            final IndexComparisonPanel panel = new IndexComparisonPanel(this.controller, region);

            panel.rebuild(IndexManager.getInstance().getIndices());

            this.panels.add(panel);
            this.listPanel.add(panel);
        }

        this.ownerWindow.pack();
    }

    /**
     * Package-level accessors give other classes in the package the private loading panel and
     * build step.
     */
    static JPanel getLoadingPanel(IndexComparisonsPage page) {
        return page.loadingPanel;
    }

    static void buildPanelsFor(IndexComparisonsPage page) {
        page.buildPanels();
    }

}
