package com.ib.chart.charting.gui;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Combo box UI whose popups are recorded in the settings panel.
 */

class TimePeriodComboUI extends BasicComboBoxUI {

    /**
     * Despite its name, this holds the settings panel that records the created popups.
     */
    final SettingsPanel popup;
    private TimePeriodComboUI(SettingsPanel panel) {
        this.popup = panel;
    }

  /**
     * Creates a BasicComboPopup and adds it to an internal list.
     */
    @Override
    protected ComboPopup createPopup() {
        BasicComboPopup popup = new BasicComboPopup(this.comboBox);
        // Every popup is recorded so SettingsPanel.eventDispatched does not hide the window for
        // presses inside it.
        SettingsPanel.getComboPopups(this.popup).add(popup);
        return popup;
    }

  /**
     * creates a JButton made of the colors contained in ComboBox.
     */
    @Override
    protected JButton createArrowButton() {
      // The arrow colours come from the look and feel, while the arrow itself is always black.
      JButton button = new BasicArrowButton(
          SwingConstants.SOUTH, 
          UIManager.getColor("ComboBox.buttonBackground"),
          UIManager.getColor("ComboBox.buttonShadow"), 
          Color.BLACK,
          UIManager.getColor("ComboBox.buttonHighlight"));
      // Named like the standard combo arrow button, so code that looks it up by name finds it.
      button.setName("ComboBox.arrowButton");
      return button;
    }

   TimePeriodComboUI(SettingsPanel panel, ResetZoomAction zoomAction) {
    this(panel);
  }
}
