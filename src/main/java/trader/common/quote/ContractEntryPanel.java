/*
 * A row of labeled input fields where the user types a contract: underlying, exchange, type,
 * expiry, strike, put/call and currency. Pressing Go checks the fields the chosen type needs,
 * builds a FundamentalsView request and sends it to the security definition service, with this
 * panel as handler. The reply reaches process, which queues a LoadTask on the Swing thread.
 * handleSecDefs turns a single match into a contract for the owning QuotePanel and opens a
 * SecDefDialog for several matches, whose choice returns through onSecDefChosen. Changing the type
 * shows or hides rows and reports the old and new types to the owner.
 */
package trader.common.quote;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RequestFactory;
import jclient.Requester;
import jclient.SecDefHandler;
import jclient.SecDefItem;

import jfix.FundamentalsView;
import jfix.JtsLookAndFeel;
import jfix.OrderType;

import ji18n.Language;

import jsecdef.SecDef;
import jsecdef.SecDefDialog;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;
import jsecdef.SecDefSelectionListener;

import jutils.StringUtils;

import trader.common.tag.TagButton;
import trader.order.entry.SecTypeCombo;

import obtator.jutils.AppFlags;

public class ContractEntryPanel extends JPanel implements SecDefHandler, SecDefSelectionListener
{
      private final UpperCaseTextField underlyingField = new UpperCaseTextField( 5);
      private final SecTypeCombo secTypeCombo = new SecTypeCombo();
      /**
       * Takes this panel as owner. clearFields starts it at SMART, and
       * updatePrimaryExchangeVisibility compares its text with SMART.
       */
      private final ExchangeTextField exchangeField = new ExchangeTextField( this, 5);
      private final UpperCaseTextField primaryExchangeField = new UpperCaseTextField( 5);
      private final UpperCaseTextField expiryField = new UpperCaseTextField( 5);
      private final UpperCaseTextField strikeField = new UpperCaseTextField( 2);
      private final UpperCaseTextField pcField = new UpperCaseTextField( 1);
      private final UpperCaseTextField currencyField = new UpperCaseTextField( 3);
      private final LabeledField underlyingRow = new LabeledField( "Underlying", underlyingField);
      private final LabeledField exchangeRow = new LabeledField( "Exchange", exchangeField);
      private final LabeledField primaryExchangeRow = new LabeledField( "Primary_exchange", primaryExchangeField);
      private final LabeledField typeRow = new LabeledField( "Type", secTypeCombo);
      private final LabeledField expiryRow = new LabeledField( "Expiry", expiryField);
      private final LabeledField strikeRow = new LabeledField( "Strike", strikeField);
      private final LabeledField pcRow = new LabeledField( "P/C", pcField);
      private final LabeledField currencyRow = new LabeledField( "Currency", currencyField);
      private final JButton goButton = new TagButton( "Go");
      /**
       * Parent for error dialogs and the value returned by getWindow.
       */
      private Window window;
      /**
       * Receives found contracts through addContract and type changes through secTypeChanged.
       */
      private QuotePanel owner;
      /**
       * Last type reported to the owner. It starts as UNSET, so the first change reports UNSET as
       * the old type.
       */
      private OrderType secType = OrderType.UNSET;

      /**
       * Rows are laid out left to right in the order they are added. refreshVisibility must run
       * after clearFields, because the primary exchange row depends on the exchange text that
       * clearFields sets to SMART.
       */
      ContractEntryPanel( Window window, QuotePanel owner )
      {
         int flag = QuotePanel.FLAG;
         this.window = window;
         this.owner = owner;
         secTypeCombo.setSecTypes( OrderType.quoteTypes());
         setLayout( new FlowLayout( FlowLayout.LEFT, 4, 0));
         setBorder( new EmptyBorder( 3, 0, 0, 0));
         // A null label gives the Go button a blank label line, so it sits level with the labeled
         // fields.
         LabeledField goRow = new LabeledField( null, goButton);
         Dimension exchangeFieldPrefSize = exchangeField.getPreferredSize();
         // Keeps the button's own width but takes the exchange field's height.
         Dimension goButtonPrefSize = new Dimension(
            goButton.getPreferredSize().width, exchangeFieldPrefSize.height );
         goButton.setPreferredSize( goButtonPrefSize );
         add( underlyingRow );
         add( exchangeRow );
         add( primaryExchangeRow );
         add( typeRow );
         add( expiryRow );
         add( strikeRow );
         add( pcRow );
         add( currencyRow );
         add( goRow );
         secTypeCombo.addActionListener( new SecTypeChangeListener( this));
         goButton.addActionListener( new GoActionListener( this));
         clearFields();
         refreshVisibility();
         if( flag != 0 ) AppFlags.state = !AppFlags.state;
      }


      /**
       * The rows are refreshed first. The owner then gets the stored old type before secType is
       * overwritten; storing first would report the new type as both old and new.
       */
      protected void onSecTypeChanged()
      {
         refreshVisibility();
         OrderType newSecType = secTypeCombo.getSecType();
         owner.secTypeChanged( secType, newSecType );
         secType = newSecType;
      }

      /**
       * The exchange defaults to SMART and every other field to empty. Focus then returns to the
       * underlying field.
       */
      private void clearFields()
      {
         underlyingField.setText( null );
         exchangeField.setText( "SMART" );
         primaryExchangeField.setText( null );
         expiryField.setText( null );
         strikeField.setText( null );
         pcField.setText( null );
         currencyField.setText( null );
         underlyingField.requestFocus();
      }


      /**
       * With QuotePanel.FLAG at 0, expiry shows for types with an expiry, strike and P/C for types
       * with a strike, and currency only for CASH. For example, a non-CASH type with both an
       * expiry and a strike shows expiry, strike and P/C and hides currency.
       */
      private void refreshVisibility()
      {
         OrderType secType = secTypeCombo.getSecType();

         updatePrimaryExchangeVisibility();
         expiryRow.setVisible( secType.hasExpiry() );
         strikeRow.setVisible( secType.hasStrike() );
         LabeledField row = pcRow;
         boolean visible = secType.hasStrike();
         if( QuotePanel.FLAG == 0 )
         { row.setVisible( visible ); row = currencyRow; visible = secType == OrderType.CASH; }
         row.setVisible( visible );
      }


      /**
       * Primary exchange is asked for only when the exchange text is exactly SMART. The field
       * upper-cases input, so a typed "smart" also shows the row.
       */
      private void updatePrimaryExchangeVisibility()
      {
         primaryExchangeRow.setVisible( exchangeField.getText().equals( "SMART" ) );
      }


      /**
       * Any failure while building the request, such as a strike that Float.parseFloat rejects, is
       * reported as one generic localized error.
       */
      void onGo()
      {
         try
         { onGo_(); }
         catch( Exception e )
         { StringUtils.showError( this, Language.get( "Missing_or_invalid" ) ); }
      }


      /**
       * With QuotePanel.FLAG at 0, the checks run in order and the first failure throws. The
       * symbol must be non-empty. For types with an expiry, the expiry must be non-empty. For
       * types with a strike, the strike must parse and the put/call must not map to the value 50.
       * The exchange must be non-empty. The primary exchange is copied only for SMART. If
       * confirmContract answers false, nothing is sent.
       */
      private void onGo_() throws Exception
      {
         int flag = QuotePanel.FLAG;
         AppContext ctx = AppContext.instance();
         FundamentalsView request = new FundamentalsView();
         request.setSymbol( underlyingField.getText() );
         request.setSecType( secTypeCombo.getSecType() );
         // holds the outcome of the latest check; nonzero means it applies
         int check = StringUtils.isEmpty( request.getSymbol() ) ? 1 : 0;
         if( flag == 0 )
         {
            if( check != 0 ) throw new Exception();
            check = request.getSecType().hasExpiry() ? 1 : 0;
         }
         if( flag == 0 )
         {
            if( check != 0 )
            {
               request.setExpiry( expiryField.getText() );
               check = StringUtils.isEmpty( request.getExpiry() ) ? 1 : 0;
               if( flag == 0 )
               {
                  if( check != 0 ) throw new Exception();
                  check = request.getSecType().hasStrike() ? 1 : 0;
               }
            }
            else
            { check = request.getSecType().hasStrike() ? 1 : 0; }
         }
         if( flag == 0 )
         {
            if( check != 0 )
            {
               // Empty or non-numeric strike text throws NumberFormatException, which onGo turns
               // into the error dialog.
               request.setStrike( Float.parseFloat( strikeField.getText()));
               request.setRight( JtsLookAndFeel.toRight( JtsLookAndFeel.parseRight( pcField.getText())));
               check = request.getRight();
               if( flag == 0 )
               {
                  if( check == 50 ) throw new Exception();
                  request.setExchange( exchangeField.getText());
                  check = StringUtils.isEmpty( request.getExchange()) ? 1 : 0;
               }
            }
            else
            {
               request.setExchange( exchangeField.getText());
               check = StringUtils.isEmpty( request.getExchange()) ? 1 : 0;
            }
         }
         if( flag == 0 )
         {
            if( check != 0 ) throw new Exception();
            check = exchangeField.getText().equals( "SMART" ) ? 1 : 0;
         }
         if( flag == 0 )
         {
            if( check != 0 ) request.setPrimaryExchange( primaryExchangeField.getText() );
            // A false answer sets check to 0, so the method returns before the request is sent.
            check = AppContext.confirmContract( request.getSecType(), request.getExchange(), request.getSymbol(), this ) ? 1 : 0;
         }
         if( check == 0 ) return;
         // The reply comes back to this panel's process method, since the panel is passed as the
         // SecDefHandler.
         ctx.secDefService().request( request, this );
      }


      /**
       * Nothing is handled here. The reply goes into a LoadTask queued with
       * SwingUtilities.invokeLater, so that work runs on the Swing event thread whatever thread
       * delivers the reply.
       */
      public void process( SecDefResponse secDefs, AppContext ctx, Requester requester )
      { SwingUtilities.invokeLater( new LoadTask( this, secDefs, ctx, requester )); }

      /**
       * With QuotePanel.FLAG at 0, an empty list shows a localized error naming the typed
       * underlying and stops. Exactly one definition clears the fields and adds the cached
       * contract to the owner. Two or more open a SecDefDialog listing them, with this panel
       * listening for the choice.
       */
      private void handleSecDefs( SecDefResponse secDefs, AppContext ctx, Requester requester )
      {
         SecDefList list = secDefs.secDefs();
         int size = list.size();
         if( QuotePanel.FLAG == 0 )
         {
            if( size == 0 )
            {
               StringUtils.showError( window, Language.format( "RStkSDefReg_Inf", new String[]{ underlyingField.getText() } ) );
               return;
            }
            size = list.size();
         }
         if( size == 1 )
         {
            clearFields();
            Contract2 contract = ctx.getContractCache().fromSecDef((SecDef)list.get( 0 ));
            owner.addContract( contract );
            return;
         }
         SecDefDialog.create( null, list, true, this).show();
      }


      public Window getWindow()
      { return window; }


      /**
       * Only the first entry of the chosen list is used, and an empty list changes nothing. The
       * contract cache comes from AppContext.instance, not from a passed context.
       */
      public void onSecDefChosen( RequestFactory reqFactory, SecDefList list, SecDefItem item )
      {
         if( list.size() > 0 )
         {
            clearFields();
            Contract2 contract = AppContext.instance().getContractCache().fromSecDef((SecDef)list.get( 0 ));
            owner.addContract( contract );
         }
      }


      public void focusUnderlying()
      { underlyingField.requestFocus(); }


      /** Clear: the fields go back to their first state and the rows follow the type again. */
      public void onReset()
      {
         clearFields();
         refreshVisibility();
      }


      /**
       * Static entry points to the private handleSecDefs and updatePrimaryExchangeVisibility for
       * other classes of this package.
       */
      static void handleSecDefsOf( ContractEntryPanel panel, SecDefResponse secDefs, AppContext ctx, Requester requester )
      { panel.handleSecDefs( secDefs, ctx, requester ); }


      static void updatePrimaryExchangeVisibilityOf( ContractEntryPanel panel )
      { panel.updatePrimaryExchangeVisibility(); }
}
