package jclient.scale;

/** The scale summary a scale tab shows above its tickers. */
public class ScaleSummaryPanel extends javax.swing.JPanel {
}
