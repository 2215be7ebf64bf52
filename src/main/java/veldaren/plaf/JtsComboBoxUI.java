package veldaren.plaf;

import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/** The look and feel's combo box UI: its popup is a JtsComboPopup. */
public class JtsComboBoxUI extends BasicComboBoxUI
{
  /** Whether the popup scrolls its list; without, the popup takes the list's full height. */
  boolean m_showPopupScrollbar = true;

  protected ComboPopup createPopup()
  {
    return new JtsComboPopup(this, comboBox);
  }
}
