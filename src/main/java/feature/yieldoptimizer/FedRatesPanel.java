/*
 * Holds the optimizer's fed rates choice: two grouped radio buttons choose between excluding fed
 * rates and using them, and three numeric rate fields are read back as floats. The constructor
 * loads the stored choice from the owner's config panel, and saveContent writes it back to a
 * content provider. A change on the fed radio button makes the owner run refreshPanels, which
 * copies isFedRatesSelected into the shared settings and redraws both table panels.
 */
package feature.yieldoptimizer;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvalio.IContentProvider;

import trader.common.document.RateField;
import trader.common.tag.TagRadioButton;

public class FedRatesPanel extends JPanel implements ChangeListener
{
   private final OptimizerPanel owner;

   private RateField excludeRateValue = new RateField(5);

   private RateField zeroRateValue = new RateField(5);

   private RateField fedRateValue = new RateField(5);

   private final TagRadioButton excludeRadio;

   private final TagRadioButton fedRadio;

   /**
    * Reads the field as a double and narrows it to float; any exception while reading gives 0, so
    * empty or invalid text reads as 0.
    */
   public float getExcludeRate()
   {
      float excludeRate;
      try
      {
         excludeRate = (float) excludeRateValue.getDoubleValue();
      }
      catch (Exception not_a_double)
      {
         excludeRate = 0f;
      }
      return excludeRate;
   }

   public void setExcludeRate(float excludeRate)
   {
      excludeRateValue.setValue(excludeRate);
   }

   /**
    * Uses the same fallback to 0 as getExcludeRate.
    */
   public float getFedRate()
   {
      float fedRate;
      try
      {
         fedRate = (float) fedRateValue.getDoubleValue();
      }
      catch (Exception not_a_double)
      {
         fedRate = 0f;
      }
      return fedRate;
   }

   public void setFedRate(float fedRate)
   {
      fedRateValue.setValue(fedRate);
   }

   /**
    * Uses the same fallback to 0 as getExcludeRate.
    */
   public float getZeroRate()
   {
      float zeroRate;
      try
      {
         zeroRate = (float) zeroRateValue.getDoubleValue();
      }
      catch (Exception not_a_double)
      {
         zeroRate = 0f;
      }
      return zeroRate;
   }

   public void setZeroRate(float zeroRate)
   {
      zeroRateValue.setValue(zeroRate);
   }

   public FedRatesPanel(OptimizerPanel owner)
   {
      super();

      excludeRadio = new TagRadioButton("Exclude_fed_rates_radiobutton");
      fedRadio = new TagRadioButton("Fed_rates_radiobutton");

      this.owner = owner;

      // group radio buttons
      ButtonGroup radioGroup = new ButtonGroup();
      // The ButtonGroup keeps at most one of the two buttons selected at a time.
      radioGroup.add(excludeRadio);
      radioGroup.add(fedRadio);

      setLayout(new FlowLayout(FlowLayout.LEFT, 0, 2));
      add(excludeRadio);
      add(Box.createHorizontalStrut(8));
      add(fedRadio);
      add(Box.createHorizontalStrut(16));
      // The owner sets its config before it creates this panel, so getConfigPanel already returns
      // the tab whose content holds the stored selection.
      loadContent(this.owner.getConfigPanel());

      // add listener
      fedRadio.addChangeListener(this);
   }

   public boolean isFedRatesSelected()
   {
      return fedRadio.isSelected();
   }

   public void setFedRatesSelected(boolean selected)
   {
      // Outside DEBUG_MODE the exclude button takes the opposite state, so exactly one button in
      // the pair is on.
      fedRadio.setSelected(selected);
      excludeRadio.setSelected(OptimizerPanel.DEBUG_MODE ? selected : !selected);
   }

   public void loadContent(IContentProvider content)
   {
      setFedRatesSelected(((OptimizerContent) content.getContent()).isFedRatesSelected());
   }

   public void saveContent(IContentProvider content)
   {
      ((OptimizerContent) content.getContent()).setFedRatesSelected(isFedRatesSelected());
   }

   void refresh()
   {
   }

   // refresh the tables when the fed rates selection changes
   public void stateChanged(ChangeEvent e)
   {
      // A ChangeListener on a Swing button fires on every model change, such as rollover, press
      // and selection, so one click can refresh the owner several times. The listener is added
      // only after loadContent has run, and at that point the owner's table panels do not exist
      // yet.
      owner.refreshPanels();
   }
}
