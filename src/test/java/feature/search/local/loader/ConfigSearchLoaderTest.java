/*
 * Builds a Swing panel, traverses it with a ComponentVisitor under a Display node, and checks the
 * rows SearchDB holds once the LoadSession completes. A second test checks FeatureSet exclusions
 * on a fresh FeatureRegistry.
 */
package feature.search.local.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.search.recorder.SearchDB;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureRegistry;
import feature.selector.FeatureSet;

import obtator.trader.common.traverse.TraverseUtils;

/**
 * The settings search index: which components of a configuration panel become rows, and which
 * rows the feature exclusions leave out.
 */
class ConfigSearchLoaderTest {

    @Test
    void labelsCheckBoxesAndListItemsOfAPanelBecomeRows() throws Exception {
        JPanel panel = new JPanel();
        panel.add(new JLabel("Font size:"));
        panel.add(new JTextField("12"));
        panel.add(new JCheckBox("Show grid"));
        panel.add(new JButton("Apply"));
        // The blank second item is expected to give no row; only "Bid" does.
        panel.add(new JList(new Object[] {"Bid", " "}));
        SearchDB db = new SearchDB();
        ConfigSearchLoader loader = new ConfigSearchLoader();
        LoadSession session = new LoadSession(null);
        // The traversal is wrapped in a VisitCompletion and added to the session, so the rows
        // appear only when complete() runs.
        session.add(new VisitCompletion(loader, TraverseUtils.traverse(
                new ComponentVisitor(loader, db, new GenericConfigNode(null, "Display"), "Display", null), panel)));
        assertEquals(0, db.size(), "the panel is visited when the session completes");
        session.complete();

        List texts = new ArrayList();
        List sections = new ArrayList();
        for (Iterator it = db.rows(); it.hasNext();) {
            ConfigDBRow row = (ConfigDBRow) it.next();
            texts.add(row.getText());
            sections.add(row.getLabel());
        }
        // The label's trailing colon is dropped. The text field, the button and the blank list
        // item are expected to add no row.
        assertEquals(List.of("Font size", "Show grid", "Bid"), texts);
        // Each label is the node name, " - ", and the row text.
        assertEquals(List.of("Display - Font size", "Display - Show grid", "Display - Bid"), sections);
    }

    @Test
    void rowsOfFeaturesTheConfigurationLeavesOutAreExcluded() {
        FeatureSet exclusions = new FeatureSet(new FeatureRegistry());
        // A null key means no feature is needed, so the setting is not excluded. A key the
        // registry does not know is expected to be excluded.
        assertFalse(exclusions.isExcluded(null), "a setting that needs no feature");
        assertFalse(exclusions.isExcluded(FeatureCatalog.Alerts.getKey()));
        assertTrue(exclusions.isExcluded("No_Such_Feature"));
    }
}
