/*
 * Listens for property changes on text fields and refreshes their watermark through
 * CellEditorUtils. It acts only while AppContext is initialized, connected and has its display
 * settings enabled. A watermarkSuffix change always refreshes. A document change refreshes only
 * when the new document is a NumericDocument and isTextEmpty returns false.
 */
package veldaren.plaf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextField;

import jclient.AppContext;

import jutils.CellEditorUtils;
import jutils.HintTextField;
import jutils.StringUtils;

import trader.common.NumericDocument;

class WatermarkPropertyListener implements PropertyChangeListener
{
  final private static String DOCUMENT_PROPERTY = "document";

  //---------------------------------------------------------------------------

  WatermarkPropertyListener()
  {
  }

  //---------------------------------------------------------------------------

  @Override
  public void propertyChange(PropertyChangeEvent e)
  {
    // isInitialized is checked first, so getInstance is reached only after it passes.
    if (AppContext.isInitialized() && AppContext.getInstance().isConnected() &&
      AppContext.getInstance().getSettings().getDisplaySettings().isEnabled())
    {
      String propName = e.getPropertyName();
      Object source;
      if (StringUtils.equal(propName, DOCUMENT_PROPERTY) ||
        StringUtils.equal(propName, "watermarkSuffix"))
      {
        source = e.getSource();
      }
      else
        source = null;

      // Other property names leave source null, so they end here, as do sources that are not a
      // JTextField.
      if (!(source instanceof JTextField))
        return;
      JTextField textField = (JTextField)source;

      boolean suffixChanged = StringUtils.equal(propName,
        "watermarkSuffix");
      if (suffixChanged)
      {
        CellEditorUtils.updateWatermark(textField);
        return;
      }

      if (StringUtils.equal(propName, DOCUMENT_PROPERTY))
      {
        if (!(e.getNewValue() instanceof NumericDocument))
          return;
        // isTextEmpty is true only for a HintTextField with empty hint text, so a plain JTextField
        // always gets the update.
        if (!isTextEmpty(textField))
        {
          CellEditorUtils.updateWatermark(textField,
            (NumericDocument) e.getNewValue());
        }
        return;
      }

      StringUtils.logError(
        "The listener does not support the property: " + propName);
    }
  }

  //---------------------------------------------------------------------------

  private boolean isTextEmpty(JTextField textField)
  {
    if (textField instanceof HintTextField)
    {
      return StringUtils.isEmpty(
        ((HintTextField)textField).getHintText());
    }
    else
      return false;
  }
}
