package chart.settings;

import java.awt.Component;

import javax.swing.JOptionPane;

import belvalio.chart.TwsChartSettings;
import ji18n.Language;
import jclient.Contract2;

/**
 * The drawings a chart keeps per contract: asks before they are saved and loads those of a new
 * contract.
 */
public class ChartStorage {

    /** Asks whether the drawings of the named chart are saved; true on yes. */
    public static boolean confirmSave(Component parent, String name) {
        String message = Language.getText("Save_trendlines_and_alerts") + (name == null ? "" : " " + name);
        return JOptionPane.showConfirmDialog(parent, message, Language.getText("Save"),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /** The chart moved to another contract: its local drawings become that contract's stored ones. */
    public static void resetFor(Contract2 contract, TwsChartSettings settings) {
        if (contract == null || settings == null || settings.getPrimaryGraph() == null) {
            return;
        }
        settings.loadAnnotationsAndMarkers();
    }
}
