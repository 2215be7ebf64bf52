/*
 * Settings panel, built around a contract input panel, that edits which contract a chart uses. For
 * an existing chart, the input is filled from the stored contract id, symbol, exchange and type,
 * and the holder's contract is taken; for a new chart the input starts blank. setContract swaps in
 * a new contract and moves the shared listener onto it. apply validates the symbol and writes the
 * input and contract fields into the chart settings. getContract prefers the panel's own contract
 * over the holder's.
 */
package com.ib.chart.settings.gui;

import jclient.ChartContext;
import jclient.Contract2;
import jclient.ContractHolder;
import jclient.ContractInputPanel;
import jclient.ContractListener;
import jclient.DefaultHandler2;
import jfix.OrderType;
import belvalio.chart.TwsGraphSettings;
import jutils.StringUtils;
import trader.common.ValidationException;
import trader.common.tag.TagConstants;

public class TwsSettingsPanel extends ContractSettingsPanel {
   private final ContractHolder settingsHolder;
   private final boolean flag;
   /**
    * Contract chosen for this panel. While it is null, getContract falls back to the holder and
    * apply uses the input fields alone.
    */
   private Contract2 chartItem;
   private ContractInputPanel inputField;
   /**
    * When true the symbol field is locked. It is set through setInputEnabled.
    */
   private boolean editing;
   private final ContractListener listener = new DefaultHandler2();

   public boolean isEditing() {
      return this.editing;
   }

   public TwsSettingsPanel(TwsGraphSettings settings, ChartContext context, boolean existing, ContractHolder settingsHolder) {
      super(settings, context);
      this.settingsHolder = settingsHolder;
      this.flag = existing;
      this.inputField = new ContractInputPanel(settingsHolder, 0);
      if (this.flag) {
         // The stored contract id is kept as text and must parse as an int, or construction throws
         // NumberFormatException.
         this.inputField.populate(this.getClientData(), Integer.parseInt(settings.getConId()), settings.getSymbol(), settings.getExchange(), settings.getSecType());
         this.chartItem = this.settingsHolder.getContract();
      } else {
         this.inputField.initialize(this.getClientData());
      }

      this.add(this.inputField);
   }

   @Override
   public void dispose() {
      // Removes the shared listener from the current contract, if there is one.
      this.detachListener();
   }

   public void setInputEnabled(boolean value) {
      this.editing = value;
      // Editing locks the symbol field: it is both non-editable and disabled while editing is
      // true.
      this.inputField.getSymbolField().setEditable(!this.editing);
      this.inputField.getSymbolField().setEnabled(!this.editing);
   }

   @Override
   public boolean apply() throws ValidationException {
      // An empty symbol is rejected before anything is written to the settings.
      if (this.inputField.getSymbolText().equals("")) {
         throw new ValidationException(TagConstants.SYMBOL_REQUIRED);
      }

      this.getSettings().setConId(Integer.toString(this.inputField.getContractId()));
      this.getSettings().setSymbol(this.inputField.getSymbolText());
      this.getSettings().setExchange(this.inputField.getExchangeText());
      // With a contract object, all its fields are copied, and the exchange written above is
      // replaced by the contract's primary exchange.
      if (this.chartItem != null) {
         this.getSettings().setSecType(this.chartItem.getOrderType());
         this.getSettings().setReadOnly(this.chartItem.isReadOnly());
         this.getSettings().setDisplayText(this.chartItem.getDescription());
         this.getSettings().setCurrency(this.chartItem.getCurrency());
         this.getSettings().setExpiry(this.chartItem.getExpiry());
         this.getSettings().setStrike(this.chartItem.getStrike());
         this.getSettings().setRight(this.chartItem.getRight());
         this.getSettings().setUnderlyingSymbol(this.chartItem.getSymbol());
         this.getSettings().setLocalSymbol(this.chartItem.getLocalSymbol());
         this.getSettings().setTradingClass(this.chartItem.getTradingClass());
         this.getSettings().setExchange(this.chartItem.getPrimaryExchange());
         this.getSettings().setSecurityType(this.inputField.getSecurityTypeText());
         return true;
      }

      // Without a contract object, the settings must already hold a contract description, or the
      // symbol alone is rejected.
      if (StringUtils.isEmpty(this.getSettings().getContractDescription())) {
         throw new ValidationException(TagConstants.SYMBOL_REQUIRED);
      }

      this.getSettings().setSecurityType(this.inputField.getSecurityTypeText());
      return true;
   }

   @Override
   public void setContract(Contract2 data) {
      // Detach from the old contract before replacing it, so the listener never stays on a
      // contract the panel no longer holds.
      this.detachListener();
      this.chartItem = data;
      this.attachListener();
      this.inputField.populate(this.getClientData(), data.getContractId(), data.getSymbol(), data.getExchange(), data.getOrderType());
      // After the input shows the new contract, the holder is updated and marked as changed.
      this.settingsHolder.update();
      this.settingsHolder.setChanged(true);
   }

   @Override
   public String getTitle() {
      // For example, symbol X on exchange Y gives X@Y; with no contract the title is N/A.
      return this.getContract() == null ? "N/A" : this.getContract().getSymbol() + "@" + this.getContract().getExchange();
   }

   @Override
   public void setEditable(boolean value) {
   }

   @Override
   public OrderType getType() {
      return this.getContract() == null ? OrderType.DEFAULT : this.getContract().getOrderType();
   }

   @Override
   public boolean isReadOnly() {
      // With no contract of its own the panel reports false, even if the holder has one.
      return this.chartItem == null ? false : this.chartItem.isReadOnly();
   }

   @Override
   public String getTooltip() {
      return this.getContract() == null ? "" : this.getContract().getDescription();
   }

   @Override
   public Contract2 getContract() {
      return this.chartItem != null ? this.chartItem : this.settingsHolder.getContract();
   }

   /**
    * Both listener helpers do nothing for a null contract.
    */
   private void attachListener() {
      if (this.chartItem == null) {
         return;
      }

      this.chartItem.addListener(this.listener);
   }

   private void detachListener() {
      if (this.chartItem == null) {
         return;
      }

      this.chartItem.removeListener(this.listener);
   }
}
