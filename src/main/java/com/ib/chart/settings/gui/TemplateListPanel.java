/*
 * A Swing panel that adds nothing of its own to JPanel.
 */
package com.ib.chart.settings.gui;

public class TemplateListPanel extends javax.swing.JPanel {
}
