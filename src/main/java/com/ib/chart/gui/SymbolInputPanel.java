package com.ib.chart.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jclient.Contract2;
import jclient.ContractComboPanel;
import jclient.QuoteProvider;

import jfix.JtsLookAndFeel;
import jfix.OrderType;

import cybezo.SecDefListener;
import chart.settings.ChartWindowConfig;

import trader.common.SwingUtils;
import trader.common.quote.QuoteTable2;
import trader.configuration.data.QuoteElement;

/** Top row with quote selection info */
public class SymbolInputPanel extends ContractComboPanel {

   final static Color BG_COLOR = new Color(222,224,255);
   
   private final JLabel label = new ThemedLabel(this);
   private Contract2 quote;
   private JComponent currentComponent;
   private final int minWidth;
   private final ChartWindowConfig config;
   private final SecDefListener callback;
   


   public Contract2 getQuote() {
	   return quote;
   }

   SymbolInputPanel(ChartWindowConfig config, SecDefListener callback) {
      super(null,2);
      this.config = config;
      this.callback = callback;
      label.addMouseListener(new MouseClickAdapter(this));
      Component editorComp = getCombo().getEditor().getEditorComponent();
      editorComp.addKeyListener(new SearchKeyAdapter(this));
      label.setOpaque(false);
      // allow the combo to expand to a certain size
      FontMetrics jcomboDisplayFm = getCombo().getFontMetrics(getCombo().getFont());
      // The floor width is six 'm' widths in the combo font. A 7-pixel 'm' gives 42 pixels, and
      // updateLabel never goes below this.
      minWidth = jcomboDisplayFm.charWidth('m') * 6;
      SwingUtils.setMinWidth(getCombo(), minWidth);
      SwingUtils.setFixedWidth(getCombo(), minWidth);
      // The label starts at the combo's preferred size, so both take the same space.
      label.setPreferredSize(getCombo().getPreferredSize());
      SwingUtils.fixSize(label);
      refreshFromConfig();
   }

	/**
	 * Builds the label HTML as the symbol plus a small exchange or type suffix. Combos and spreads
	 * get the symbol only. Spaces become &nbsp; so the HTML text does not wrap.
	 */
	private static String buildTitleHtml(Contract2 c) {
		String result = "<html><body color='#000000'>" + String.valueOf(c.getSymbol()).replaceAll(" ", "&nbsp;");
		if(c.isCombo()) return result;
		if(c.isSpread()) return result;
		OrderType orderType = c.getOrderType();
		String suffix;
		if (orderType == OrderType.STOCK) {
			suffix = JtsLookAndFeel.displayName(c.getExchange()).toUpperCase();
		} else if (orderType == OrderType.FUTURE) {
			suffix = "FUT " + JtsLookAndFeel.displayName(c.getExchange()).toUpperCase();
		} else if (orderType == OrderType.WARRANT) {
			suffix = "WAR " + JtsLookAndFeel.displayName(c.getExchange()).toUpperCase();
		} else if (orderType == OrderType.INDEX) {
			suffix = "INDX";
		} else {
			// Other types show the order type's text with no exchange.
			suffix = orderType.toString();
		}
		result += "&nbsp;&nbsp;<font size=\"2\">" + suffix.replaceAll(" ", "&nbsp;") + "</font></body></html>";
		return result;
	}

   @Override
   public void setContract(QuoteProvider provider, Contract2 ct) {
      // Stored before the base call, so quote is already set if that call leads to onQuoteUpdated.
      quote = ct;
      super.setContract(provider, ct);
   }

   @Override protected void onQuoteUpdated() {
      // Updates that arrive before any contract is set are ignored, because updateLabel needs a
      // non-null quote.
      if(quote == null)
         return;
      refreshLabel();
   }

   @Override protected void reloadQuotes() {
      // keep selected text
      String sel = getEditorText();
      refreshFromConfig();
      setEditorText(sel);
      // The restored text is selected, so typing replaces it.
      getCombo().getEditor().selectAll();
   }

   void scheduleRefresh() {
      // Deferred to the event queue, so the refresh runs after the current event has finished.
      SwingUtilities.invokeLater(new ComboEditorFocusTask(this));
   }

   public void refreshFromConfig() {
      getCombo().setItems(QuoteTable2.getQuoteStrings(config.getQuoteTableConfig()));
   }

   public void showQuote(Contract2 cont) {
      this.setQuote(cont, true);
   }

   /**
    * Shows the combo, not the label, after the new contract is set.
    */
   public void setQuote(Contract2 cont, boolean doRefresh) {
      quote = cont;
      updateLabel();
      showComponent(getCombo(), false);
      // refresh the list of quotes if requested, but not while the popup is showing
      if(doRefresh && !getCombo().isPopupVisible()) {
         scheduleRefresh();
      }
   }

   private void refreshLabel() {
      updateLabel();
      showComponent(label, false);
   }

   /**
    * Change what component is shown in the panel; the combo box, or the label with the quote description
    * @param comp the new component
    * @param focus passed on to the base panel
    */
   @Override
   public void showComponent(JComponent comp, boolean focus) {
      // Asking for the same component again does nothing, so repeated calls neither rebuild the
      // layout nor move focus.
      if(comp != currentComponent) {
    	  currentComponent = comp;
         resetLayout();
         super.showComponent(currentComponent, focus);
      }
   }

   @Override protected void onQuoteSelected(QuoteElement qe) {
      callback.onContract(qe.getContract());
   }
   
   @Override protected void onQuoteTextEntered(String s) {
      // save quote string to the quote table config
      config.getQuoteTableConfig().saveQuote(s);
   }
   
   /**
    * Update the chart panel top section from the current contract
    */
   private void updateLabel() {
      // reset the preferred sizes
      label.setPreferredSize(null);
      // Both are cleared so the widths measured below come from the new text.
      getCombo().setPreferredSize(null);
      // set the display text
      label.setText(buildTitleHtml(quote));
      // quote must be non-null here.
      setEditorText(quote.getDescription());
      // use the wider of the combo and the label!
      int best = Math.max(label.getPreferredSize().width, getCombo().getPreferredSize().width);
      // With a label of 120, a combo of 90 and a minWidth of 42, both get 120. Swapping between
      // them keeps the row width.
      best = Math.max(minWidth, best);
      SwingUtils.setFixedWidth(label, best);
      SwingUtils.setFixedWidth(getCombo(), best);
   }
}
