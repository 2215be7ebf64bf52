package trader.common.quote;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.AppContext;
import jclient.Contract2;

import jcolumn.EditableUnderlyingColumn;

import jtable.basic.IColumn;
import jtable.jtsrow.CellContext;
import jtable.layout.LayoutTableModel;

import optionmodel.MarketDataManager;

import trader.common.data.table.ContractRow;

/**
 * Contract row with an editable underlying column.
 */
public class EditableInstrumentRow extends ContractRow implements trader.common.data.table.EditableRow {
   private boolean active;
   
   /**
    * Instantiate a new row.
    * 
    * @param ownerTable The owner model.
    * @param contract The instrument this row has to be created for.
    */
   public EditableInstrumentRow(QuoteTable2 ownerTable, Contract2 contract) {
      super(ownerTable, contract);
   }

   /**
     * Instantiate a new row.
     */
   public EditableInstrumentRow(QuoteTable2 tableModel,Contract2 ticker,int precision) {
      super(tableModel, ticker, precision);
   }
   
   @Override
   public void activate() {
      // The flag is set before super.activate so that refreshIfActive at the end subscribes.
      active = true;
      super.activate();
      onRefresh();
      refreshIfActive();
   }
   
   @Override
   public void deactivate() {
      // Deactivation always ends with a non-streaming subscribe call in place of the streaming
      // one.
      active = false;
      super.deactivate();
      setSubscribed(false);
   }

   /**
     * Returns our editor
     */
    @Override
    public TableCellEditor getEditor(CellContext row,
                                     IColumn column) {
        if (column instanceof EditableUnderlyingColumn) {
            return ((QuoteTable2) getTableRow()).cellEditorComponent();

        } else {
            return super.getEditor(row, column);
        }
    }

    /**
     * For the editable underlying column the editor of the model is refreshed,
     * otherwise the parent handles the component.
     *
     * @param component
     *            the current component
     */
    @Override
    public void customizeRenderer(CellContext row,
                                        IColumn column,
                                        Component component,
                                        boolean isSelected) {
        if (column instanceof EditableUnderlyingColumn) {
            ((QuoteTable2) getTableRow()).refreshEditor();
        } else {
            super.customizeRenderer(row, column, component, isSelected);
        }
    }
    
    /**
     * Refreshes the market data for an active row.
     */
    public void refreshIfActive() {
       if (active) {
          setSubscribed(true);
       }
    }
    
    /**
     * Adds or removes this row as a market data listener.
     * 
     * @param subscribe whether to subscribe or not.
     */
    public void setSubscribed(boolean subscribe) {
       if (getSnapshot() == null) {
          return;
       }
       if (getSnapshot().isSubscribable()) {
          MarketDataManager data = AppContext.instance().getOptionModel().getMarketDataManager();
          // Streaming is used only when subscribing through a LayoutTableModel with streaming
          // settings; every other case falls through to a non-streaming subscribe.
          if (subscribe && getTableRow() instanceof LayoutTableModel) {
             if (((LayoutTableModel)getTableRow()).getSettings().isStreaming()) {
                data.subscribe(this, true);
                return;
             }
          }
          data.subscribe(this, false);
       }
    }
    

   /** Keeps the typed text as the row's text. */
   public void setInputText(String text) {
      accept(text);
   }
}
