/*
 * A table model of quote rows built as EditableInstrumentRow objects from contracts. appendRow,
 * insertRow and removeRow tell each registered listener that is also a RowListener. Symbols are
 * edited in an auto-complete combo whose choices come from the configuration's quote elements. A
 * letter typed before editing starts is kept as pendingKey and becomes the editor's first text.
 * When the first column layout is dynamic, a ModelObserver watches it; layout moves the observer
 * to a new layout, and dispose removes it.
 */
package trader.common.quote;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import jalrotor.Account;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import jtable.basic.MiscCellEditor;
import jtable.basic.TableListener;
import jtable.layout.LayoutTableModel;

import veldaren.AutoCompleteCombo;

import feature.mdbuttons.RowListener;

import veldaren.table.TableAutoCompleteCombo;

import jutils.StringUtils;

import trader.common.ContractList;
import trader.common.data.table.ContractFilter;
import trader.common.data.table.RowIdFilter;
import trader.common.data.table.RowModel;
import trader.common.data.table.RowResolver;
import trader.common.data.table.ContractRow;
import trader.configuration.data.QuoteElement;
import trader.configuration.data.TraderConfig;

import obtator.jutils.thread.DelayedRunner;

/**
 * Quote table model with an auto-complete symbol editor, a quote-request row model and an account
 * used for rendering.
 */
public class QuoteTable2 extends LayoutTableModel
{
   private final TraderConfig config;
   private final AutoCompleteCombo tableEditor = new TableAutoCompleteCombo();
   private final MiscCellEditor cellEditor = new MiscCellEditor( tableEditor, true);
   /**
    * Also installed by the constructor as the underlying model, so it both resolves rows and
    * receives typed symbols.
    */
   private final RowResolver rowModel = new QuoteRequestHandler( this );
   /** The row model handed to the constructor; null when the table has none. */
   private final RowModel baseModel;
   private Layout layout;
   /**
    * Queued by refreshEditor on the Swing thread after the editor text has been set.
    */
   private final Runnable refreshTask = new EditorFocusTask( this );
   /**
    * A letter typed before the editor opened. refreshEditor consumes it and clears it.
    */
   private KeyEvent pendingKey;
   /**
    * Created only when the first layout is dynamic. While it is null, layout attaches no observer
    * to any later layout.
    */
   private Observer layoutObserver;
   /**
    * Starts as Account.DEFAULT. setAccount replaces it and redraws the rows.
    */
   private Account account = Account.DEFAULT;
   private boolean locked;
   /**
    * Holds no duplicates, since addTableListener checks contains before adding.
    */
   private final List tableListeners = new ArrayList();

   public RowResolver rowModel()
   { return rowModel; }


   private RowModel baseTable()
   { return baseModel; }


   @Override
   public Account getAccount()
   { return account; }


   @Override
   public Layout getLayout()
   { return layout; }


   public Layout columnLayout()
   { return layout; }


   /** While locked, addQuote adds no rows. */
   public boolean isLocked()
   { return locked; }


   public void setLocked( boolean locked )
   { this.locked = locked; }


   /** Listeners that are also RowListeners hear of each row added or removed. */
   public void addTableListener( TableListener listener )
   { if( !tableListeners.contains( listener )) tableListeners.add( listener ); }


   public void removeTableListener( TableListener listener )
   { tableListeners.remove( listener ); }


   /**
    * Row listeners are told only after the base model has added the row.
    */
   public int appendRow( Object row )
   {
      int index = super.appendRow( row );
      fireRowChange( row, true );
      return index;
   }


   public int insertRow( Object row, int index )
   {
      int inserted = super.insertRow( row, index );
      fireRowChange( row, true );
      return inserted;
   }


   /**
    * Listeners hear only of rows actually removed; a row that is not in the table fires nothing.
    */
   public boolean removeRow( Object row )
   {
      boolean removed = super.removeRow( row );
      if( removed ) fireRowChange( row, false );
      return removed;
   }


   /**
    * The loop runs over a toArray copy, so a listener that adds or removes listeners during its
    * callback does not disturb it. Listeners that are not RowListeners are skipped.
    */
   private void fireRowChange( Object row, boolean added )
   {
      Object[] listeners = tableListeners.toArray();
      for( int i = 0; i < listeners.length; ++i )
      {
         if( !( listeners[ i ] instanceof RowListener )) continue;
         if( added ) ((RowListener)listeners[ i ] ).onRowAdded( row );
         else ((RowListener)listeners[ i ] ).onRowRemoved( row );
      }
   }


   /**
    * Takes the column layout from config.quoteLayout and has no row model.
    */
   public QuoteTable2( TraderConfig config )
   { this( config, config.quoteLayout()); }


   /**
    * No row model, so baseTableOf returns null for this table.
    */
   public QuoteTable2( TraderConfig config, Layout toSet )
   { this( config, toSet, null); }


   public QuoteTable2( TraderConfig config, RowModel model )
   { this( config, config.quoteLayout(), model ); }


   public QuoteTable2( TraderConfig config, Layout baseLayout, RowModel model )
   {
      // The columns stay those of this table's own layout (getLayout); symbols typed into the
      // underlying column go to the row model.
      super( null, null, false );
      setActive( true );
      setUnderlyingModel( (QuoteRequestHandler) rowModel );
      this.baseModel = model;
      this.layout = baseLayout;
      this.config = config;
      // Removes the drop target from the editor component, so dragged data is not dropped into the
      // symbol editor.
      tableEditor.getEditor().getEditorComponent().setDropTarget( null );
      // The listener is told when editing on the shared cell editor stops or is cancelled.
      cellEditor.addCellEditorListener( new CellEditorStopListener( this ) );
      Layout layout = baseLayout;
      // With QuotePanel.FLAG at 0, a layout that is not dynamic gets neither an observer nor a
      // refresh. A dynamic one is observed and refreshed once.
      if( QuotePanel.FLAG == 0 )
      {
         if( !layout.isDynamic() ) return;
         layoutObserver = new ModelObserver( this);
         baseLayout.addLayoutObserver( layoutObserver );
         layout = baseLayout;
      }
      layout.refresh();
   }


   /**
    * Each request for the editor schedules a RepaintTask through DelayedRunner with a delay of 50,
    * then returns the one shared editor.
    */
   public TableCellEditor cellEditorComponent()
   {
      DelayedRunner.schedule( 50, new RepaintTask( this ));
      return cellEditor;
   }


   /**
    * Replaces all rows with one editable row per contract, in list order. With QuotePanel.FLAG at
    * 0, the current editor value is stored in the config only when exactly one defined contract
    * was loaded. For example, a list of two stores nothing.
    */
   public void loadQuotes( ContractList quoteData )
   {
      int flag = QuotePanel.FLAG;
      clearRows();
      for( int i = 0; i < quoteData.size(); ++i )
      {
         appendRow( new EditableInstrumentRow( this, quoteData.get( i )));
         if( flag != 0 ) return;
      }
      ContractList list = quoteData;
      if( flag == 0 )
      {
         if( list.size() != 1 ) return;
         list = quoteData;
      }
      Contract2 quote = list.get( 0 );
      if( Contract2.isDefined( quote ))
      { config.storeEditorValue( cellEditor.getCellEditorValue(), quote ); }
   }


   /**
    * Keeps, in order, the quote elements whose toString is non-empty. Each kept element must be a
    * QuoteElement, or the cast throws ClassCastException.
    */
   public static List filterQuoteElements( TraderConfig config )
   {
      int flag = QuotePanel.FLAG;
      List elementList = new ArrayList();
      Object[] elements = config.quoteElements().toArray();
      for( int i = 0; i < elements.length; ++i )
      {
         boolean store = StringUtils.isNotEmpty( elements[ i ].toString());
         if( flag == 0 && store ) elementList.add(( QuoteElement )elements[ i ] );
         if( flag != 0 ) break;
      }
      return elementList;
   }


   /**
    * Reloads the choices and clears the text. A pending letter is then placed in the editor and
    * forgotten; for example, a pending 'a' leaves the editor showing "a". The refresh task is
    * queued last, after the text is in place.
    */
   public void refreshEditor()
   {
      int flag = QuotePanel.FLAG;
      tableEditor.setChoices( filterQuoteElements( config ));
      String text = "";
      tableEditor.setEditorText( text );
      QuoteTable2 table = this;
      if( flag == 0 )
      {
        if( table.pendingKey != null )
        {
           text = text + pendingKey.getKeyChar();
           pendingKey = null;
        }
        tableEditor.setEditorText( text );
        table = this;
      }
      SwingUtilities.invokeLater( table.refreshTask );
   }


   /**
    * Only the first letter is kept. While a key is already pending, new keys are ignored, and
    * non-letters such as digits or spaces are never stored.
    */
   public void onKeyTyped( KeyEvent e )
   {
      KeyEvent key = pendingKey;
      if( QuotePanel.FLAG == 0 )
      { if( key != null ) return; key = e; }
      if( Character.isLetter( key.getKeyChar()))
      { pendingKey = e; }
   }


   /**
    * Returns the contracts of all rows in table order, in a new ContractList.
    */
   public ContractList collectRows()
   {
      int flag = QuotePanel.FLAG;
      ContractList quotes = new ContractList();
      for( int i = 0; i < getRowCount(); ++i )
      {
         RowContext row = getRow( i );
         if( flag != 0 ) return quotes;
         quotes.add( row.contract());
         if( flag != 0 ) break;
      }
      return quotes;
   }


   /**
    * An empty table gives Contract2.EMPTY rather than null. Otherwise the result is the contract
    * of row 0.
    */
   public Contract2 firstQuote()
   {
      QuoteTable2 table = this;
      if( QuotePanel.FLAG == 0 )
      { if( table.getRowCount() <= 0 ) return Contract2.EMPTY; table = this; }
      return table.getRow( 0 ).contract();
   }


   /**
    * Returns the appended row, or null when locked.
    */
   public ContractRow addQuote( Contract2 quote )
   {
      if( !isLocked() )
      {
         EditableInstrumentRow row = new EditableInstrumentRow( this, quote );
         appendRow( row );
         return row;
      }
      else return null;
   }


   /**
    * Removes the row that shows the contract; a contract not in the table changes nothing.
    */
   public void removeQuote( Contract2 quote )
   {
      removeRow( findRow( new ContractFilter( quote )));
   }


   /**
    * The argument is a row id matched with RowIdFilter, not a position. Returns null when no row
    * matches.
    */
   public Contract2 quoteAt( int row )
   {
      RowContext quoteRow = findRow( new RowIdFilter( row ));
      RowContext match = quoteRow;
      if( QuotePanel.FLAG == 0 )
      { if( match == null ) return null; match = quoteRow; }
      return match.contract();
   }


   /**
    * Index is a table position, not a row id. The size multiplier is passed to the new row.
    */
   public void insertQuote( int index, Contract2 data, int sizeMultiplier )
   {
      EditableInstrumentRow row = new EditableInstrumentRow( this, data, sizeMultiplier );
      insertRow( row, index );
   }


   public void insertQuoteDefault( int index, Contract2 data )
   { insertQuote( index, data, 6 ); }


   /**
    * The count is read before clearing, so the deletion event covers the former rows 0 to count-1.
    * An empty table reports the range 0 to -1.
    */
   public void reloadAll()
   {
      int rowCount = getRowCount();
      clearRows();
      fireTableRowsDeleted( 0, rowCount - 1 );
   }


   /**
    * Accounts that StringUtils.areEqual treats as equal change nothing. Otherwise cached row data
    * is cleared and the rows are reported updated, so cells redraw for the new account.
    */
   public void setAccount( Account value )
   {
      if( StringUtils.areEqual( value, account ))
      return;
      account = value;
      clearRowCache();
      fireTableRowsUpdated( 0, getRowCount() );
   }


   /**
    * With QuotePanel.FLAG at 0, the same layout object returns at once. Otherwise any observer is
    * removed from the old layout and the new layout is stored. When an observer exists and the new
    * layout is non-null and dynamic, the observer is attached to it. A RefreshTask is then queued
    * on the Swing thread, including when the new layout is null.
    */
   public void layout( Layout toSet )
   {
      int flag = QuotePanel.FLAG;
      Layout current = columnLayout();
      if( flag == 0 )
      { if( current == toSet ) return; current = columnLayout(); }
      done:
      {
         QuoteTable2 table;
         detach:
         {
            if( flag == 0 )
            {
               if( current != null )
               {
                  table = this;
                  if( flag == 0 )
                  {
                     if( table.layoutObserver != null )
                     { columnLayout().removeLayoutObserver( layoutObserver ); }
                     layout = toSet;
                     table = this;
                  }
               }
               else
               { layout = toSet; table = this; }
               if( flag != 0 ) break detach;
               current = table.columnLayout();
            }
            if( current == null ) break done;
            table = this;
         }
         if( flag == 0 )
         {
            if( table.layoutObserver == null ) break done;
            table = this;
         }
         Layout newLayout = table.columnLayout();
         if( flag == 0 )
         { if( newLayout.isDynamic() ) { newLayout = columnLayout(); newLayout.addLayoutObserver( layoutObserver ); } }
         else newLayout.addLayoutObserver( layoutObserver );
      }
      SwingUtilities.invokeLater( new RefreshTask( this ));
   }


   /**
    * Does nothing for a static layout. For a dynamic one, the layout is refreshed and each
    * EditableInstrumentRow is asked to refresh if active, walking from the last row to the first.
    */
   private void refreshRows()
   {
      int flag = QuotePanel.FLAG;
      int count = columnLayout().isDynamic() ? 1 : 0;
      if( flag == 0 )
      {
         if( count == 0 ) return;
         columnLayout().refresh();
         count = getRowCount();
      }
      int i = count - 1;
      while( i >= 0 )
      {
         RowContext row = getRow( i );
         if( flag == 0 )
         {
            if( row instanceof EditableInstrumentRow )
            { ((EditableInstrumentRow)row).refreshIfActive(); }
            --i;
         }
         if( flag != 0 ) break;
      }
   }


   /**
    * The pending key is dropped and the layout observer detached before the base class disposes.
    */
   @Override
   public void dispose()
   {
      pendingKey = null;
      QuoteTable2 table = this;
      if( QuotePanel.FLAG == 0 )
      {
         if( table.columnLayout() != null ) columnLayout().removeLayoutObserver( layoutObserver );
         layoutObserver = null;
         table = this;
      }
      super.dispose();
   }


   /**
    * Static entry points that give other classes of this package access to private fields and
    * methods.
    */
   static AutoCompleteCombo getTableEditor( QuoteTable2 table )
   { return table.tableEditor; }


   static KeyEvent setPendingKey( QuoteTable2 table, KeyEvent e )
   {
      table.pendingKey = e;
      return e;
   }


   static MiscCellEditor getCellEditor( QuoteTable2 table )
   { return table.cellEditor; }


   static TraderConfig getConfig( QuoteTable2 table )
   { return table.config; }


   static void refreshRowsOf( QuoteTable2 table )
   { table.refreshRows(); }


   static RowModel baseTableOf( QuoteTable2 table )
   { return table.baseTable(); }

   /** The rows are refreshed for the current layout. */
   public void refreshLayout()
   { refreshRows(); }

   /** True when a row of the table shows the contract. */
   public boolean contains( Contract2 contract )
   {
      // Matches by identity (==), so an equal but distinct Contract2 object is not found. Null
      // rows are skipped.
      for( int i = 0; i < getRowCount(); ++i )
      {
         RowContext row = getRow( i );
         if( row != null && row.contract() == contract ) return true;
      }
      return false;
   }
}
