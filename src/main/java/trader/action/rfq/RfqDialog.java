/*
 * Modal dialog that collects the size, side, customer flag, cross choice and optional delta
 * settings for a quote request on one contract, then sends that request as a QUOTE-kind order. The
 * constructor builds the form and fills it from order defaults or the host's saved quantity. The
 * form adds the delta panel only when the quote service supports delta for the contract. onOk
 * validates side, size and delta. While pendingQuantity is zero for a traded-market or option-leg
 * order, it only requests a security id and returns false. Otherwise it picks the contract to
 * quote, builds an OrderCreator and places a routed or plain order under a shared lock.
 */
package trader.action.rfq;

import numeric.Numbers;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import jclient.DeltaNeutralOrderCreator;
import jclient.OrderCreator;
import jclient.PriceType;
import jclient.RfqOrder;
import jclient.AppContext;
import jclient.Processor;
import jclient.Contract2;

import jalrorio.DeltaPanel;
import jalrorio.LegList;

import jfix.CharUtils;
import jfix.OrderType;

import ji18n.Language;

import jsecdef.SecurityIdListener;

import belvalio.OrderDefault;

import jutils.OkCancelDialog;
import jutils.StringUtils;
import jutils.CheckCellEditorField;

import trader.common.ValidationException;
import trader.common.tag.TagConstants;
import trader.configuration.gui.HeaderFactory;
import trader.order.entry.AutoSizeField;
import trader.order.OrderOrigin;

public class RfqDialog extends OkCancelDialog {
	// main layout components
	private final Contract2 order;
	/**
	 * Supplies the initial side, cross setting, saved quantity and destination, and receives
	 * prepareQuote for RFQ contracts.
	 */
	private final RfqController     host;
	private final JLabel          symbolLabel = new JLabel();
	private final JLabel          exchangeLabel = new JLabel();
	private final JLabel          descriptionLabel = new JLabel();

	/**
	 * Holds the size as text. For side-requiring order types it goes through the contract's size
	 * format, otherwise it is a plain integer, and onOk reads it back the same way.
	 */
	private final CheckCellEditorField quantityField = new CheckCellEditorField( 8);
	/**
	 * Built around quantityField and shown in its place for order types that require a side.
	 */
	private final AutoSizeField  autoSizeField = new AutoSizeField( quantityField );
	private final JScrollPane    descriptionScroll = new JScrollPane();
	private final JTextArea      descriptionArea = new JTextArea( 4, 30);
	private final JCheckBox      crossCheckBox = new trader.common.tag.TagCheckBox( "Create_cross_automatically");
	/**
	 * Created only when the session supports the customer flag, so it stays null otherwise.
	 */
	private JCheckBox customerCheckBox;
	private final JRadioButton  buyRadio = new trader.common.tag.TagRadioButton( TagConstants.BUY);
	private final JRadioButton  sellRadio = new trader.common.tag.TagRadioButton( TagConstants.SELL);
	/**
	 * Null unless the quote service supports delta for the contract; every delta step below checks
	 * for null first.
	 */
	private DeltaPanel deltaPanel;

	/**
	 * Gate in onOk: while zero, traded-market and option-leg orders trigger a quote request
	 * instead of being placed. It is also the RFQ size for traded markets.
	 */
	private int pendingQuantity;


	/**
	 * In this class it is read only as the option-chain quantity source and delta underlying; when
	 * null the order's own quantity is used.
	 */
	protected jsecdef.SecurityContract contract;
	
	/**
	 * Current header in the NORTH slot, removed when replaced or when the dialog is hidden.
	 */
	private JPanel headerPanel;
	
	private AppContext getSessionManager() {
		return AppContext.getInstance();
	}
	
	/**
	 * Handed to the quote service by requestQuote and requestQuoteFor; each handler is given this
	 * dialog.
	 */
	private final SecurityIdListener  quoteCallback = new SecurityIdHandler(this);
	private final QuantityListener  orderCallback = new QuantityHandler(this);
	
	public boolean isOkEnabled() {
		return getOkButton().isEnabled();
	}


	// ctor
	public RfqDialog( JFrame owner, RfqController host, Contract2 order) 
	{
		super( owner, true);

		this.host = host;
		
		this.order = order;

		// init fields
		descriptionArea.setEditable( false);
		descriptionArea.setLineWrap( true);
		descriptionArea.setWrapStyleWord( true);
		
		quantityField.setHorizontalAlignment( JTextField.RIGHT);
		
        if(getSessionManager().getServices().getQuoteService().supportsDelta(this.order)){
            this.deltaPanel = new DeltaPanel(this, getOkButton());
            this.deltaPanel.setContract(this.order);
        }
		// Must run after deltaPanel is decided, because the layout adds the panel only when it is
		// non-null.
		buildLayout( order.getOrderType());
	}

	/**
	 * Builds a label/value grid, then stacks it with the optional delta panel and cross box in a
	 * vertical column. whatIf only reaches the description label text through populateFields.
	 */
	private void buildLayout( OrderType whatIf) 
	{
		descriptionScroll.getViewport().add( descriptionArea, null);
		
		obtator.veldaren.GridFormLayout northLayout = new obtator.veldaren.GridFormLayout( 2, 10, 10);
		northLayout.setFillWidth();
        JPanel northPanel = new JPanel( northLayout);
		northPanel.add( new trader.common.tag.TagLabel( "Symbol"));
		northPanel.add( symbolLabel);
		northPanel.add( new trader.common.tag.TagLabel( "Exchange"));
		northPanel.add( exchangeLabel);
		northPanel.add( new trader.common.tag.TagLabel( "Description"));
		northPanel.add( descriptionScroll);
		northPanel.add( descriptionLabel);
		
		// Side-requiring types get the auto-size field, the others the plain quantity field.
		if (this.order.getOrderType().requiresSide()) {
			// add auto size field
			northPanel.add( autoSizeField);
		} else {
			// add quantity
			if ( this.order.getOrderType() == OrderType.FIXED_SIZE) {
				quantityField.setColumns( 8);
			}
			northPanel.add( quantityField);
		}
		
		// Grouping the radios allows at most one side; with neither selected, onOk rejects the
		// request.
		if ( this.order.getOrderType().requiresSide()) {
			buyRadio.setOpaque( false);
			sellRadio.setOpaque( false);
			
			ButtonGroup buyRadioGroup = new ButtonGroup();
			buyRadioGroup.add( buyRadio);
			buyRadioGroup.add( sellRadio);
			
			JPanel side = new JPanel();
			side.setLayout( new BoxLayout( side, BoxLayout.X_AXIS));
			side.add( buyRadio);
			side.add( Box.createHorizontalStrut(5));
			side.add( sellRadio);
			
			northPanel.add( new trader.common.tag.TagLabel( TagConstants.SIDE));
			northPanel.add( side);
		}
		
		if ( getSessionManager().isCustomerFlagSupported()) {
			customerCheckBox = new JCheckBox();
			northPanel.add( new trader.common.tag.TagLabel( "IB_Customer"));
			northPanel.add( customerCheckBox);
		}

		
		
		ContentRefreshTask centerPanel = new ContentRefreshTask( null);
		centerPanel.setLayout( new BoxLayout( centerPanel, BoxLayout.Y_AXIS));
		centerPanel.setBorder( new EmptyBorder( 10, 10, 0, 10));
		centerPanel.addComponent( northPanel);
		centerPanel.add( Box.createVerticalStrut(20));
		if (deltaPanel != null)
			centerPanel.addComponent(deltaPanel);



		// Preselects the host's side. Any other host side leaves both radios clear, so the user
		// must choose before OK succeeds.
		if( host.getSide() == CharUtils.BUY) {
			buyRadio.setSelected( true);
		} else if ( host.getSide() == CharUtils.SELL) {
			sellRadio.setSelected( true);
		}
		
		// add cross check box
		if ( getSessionManager().isCrossSupported()) {
			// set selected status
			if ( host.isCrossEnabled()) {
				// The box appears, preselected, only when crosses are supported and the host
				// enables them; onOk reads it under the same two conditions.
				crossCheckBox.setSelected( true);
				centerPanel.add( Box.createVerticalStrut(20));
				centerPanel.addComponent( crossCheckBox);
			}
		}


		// populate fields
		populateFields(whatIf);

		// add center panel to panel
		setContent( centerPanel);

		setTitle(Language.get("Request_Quote"));
		pack(); // autosize early
		setInitialFocus();
		
		trader.common.WindowUtils.installListener( this, new HoverHandler(this));
	}

	/**
	 * && binds tighter than ||, so a non-combo qualifies only through requiresQuote, and a combo
	 * also through quotable legs.
	 */
	private boolean isRfqEligible() {
		return ((order.requiresQuote() || order.isCombo() && order.getLegs().isQuotable()));
	}

	/**
	 * Null when the checkbox was never created, so quote settings receive null rather than false
	 * when the flag is unsupported.
	 */
	private Boolean getCustomerFlag()
	{
		return (customerCheckBox != null ? new Boolean( customerCheckBox.isSelected()) : null);
	}

	@Override
	public boolean isValidState() {
		return super.isValidState();
	}
	
	/**
	 * Returns true only after an order is placed. It returns false on any validation error, on a
	 * failed RFQ creation, or when it only sent a quote request.
	 */
	@Override
	public boolean onOk() {
		// Both flags are 0 or 1 and are only compared with zero below.
		int optionalAttrId = order.hasOptionalAttributes() ? 1 : 0;

		int expireTime = order.hasExpireTime() ? 1 : 0;
		
		// Side is kept as a character in an int: '0' for none, '1' for buy, '2' for sell.
		int orderSide = '0';
		if ( order != null && order.getOrderType().requiresSide()) {
			if ( buyRadio.isSelected()) {
				orderSide = '1';
			}
			
			if ( sellRadio.isSelected()) {
				orderSide = '2';
			}
			if ( orderSide == '0') {
				StringUtils.showError( this, TagConstants.REQUIRED.format( TagConstants.SIDE));
				return false;
			}
		}
		
		int qty;
		if ( order != null && order.getOrderType().requiresSide()) {
			// The text is parsed as a size and converted to whole units through the contract's
			// size format.
			qty = Numbers.toInt( order.getSizeFormat().toUnits( feature.market.SizeParser.parse( quantityField.getText())));
		} else {
			qty = quantityField.getIntValue();
		}
		
		// a missing or invalid size falls back to one unless an explicit size is needed
		if ( qty == 0 || qty == Integer.MAX_VALUE) {
			// Optional attributes, a traded market or an expire time make the size mandatory;
			// otherwise a size of 0 or Integer.MAX_VALUE becomes 1.
			if ( optionalAttrId != 0 || order.isTradedMarket() || expireTime != 0) {
				StringUtils.showError( this, Language.get( "needsize"));
				return false;
			}
			qty = 1;
		}
	
		if ( deltaPanel != null) {
			// Make sure delta fields are in range
			try {
				deltaPanel.validateFields();
			} catch ( ValidationException msg) {
				StringUtils.showError(this, msg.getDisplayMessage());
				return false;
			}
			
			double delta = deltaPanel.getDelta();
			boolean isDeltaOrderLeg = true;
			if ( order.hasDeltaNeutralLegs()) {
				LegList contractList = order.getLegs();
				if ( contractList != null) {
					int numWithDelta = 0;
					for ( Iterator iterator = contractList.iterator(); iterator.hasNext();) {
						jalrorio.ComboLeg leg = (jalrorio.ComboLeg) iterator.next();
						if ( leg.getDetails().hasDelta()) {
							numWithDelta++;
						}
					}
					
					// the range check applies only when exactly one leg has a delta
					isDeltaOrderLeg = numWithDelta == 1;
				}
			}
			
			// Accepts delta in [-1, 1]; for example 1.0 passes, while 1.2 and -1.01 are rejected.
			if ( isDeltaOrderLeg) {
				if ( delta > 1) {
					StringUtils.showError( this, Language.get( "Invalid_delta"));
					return false;
				}
				if ( delta < -1) {
					StringUtils.showError( this, Language.get( "Invalid_delta"));
					return false;
				}
			}
		}
		
		// Runs before the quote-request gate, so it happens on every OK press for a traded market,
		// including one that only requests a quote.
		if ( getSessionManager().isCrossSupported() && order.isTradedMarket()) {
			getSessionManager().getServices().getQuoteService().process( order, Processor.DEFAULT);
		}
		 
		// request a quote first while no pending quantity has been received
		if ( pendingQuantity == 0 && ( order.isTradedMarket() || order.getLegs() != null
				&& order.getLegs().getOptionLeg() != null)) {
			// The reply comes through quoteCallback; returning false ends this attempt without
			// placing anything.
			requestQuote();
			return false;
		}
		
		// Contract choice and placement run under the shared StringUtils lock.
		synchronized ( StringUtils.getLock()) {
			OrderCreator deltaCreator = null;
			Contract2 quotedOrder = order; // object that must be quoted
			
			// Contracts without any of these conditions skip straight to a default OrderCreator.
			if ( optionalAttrId != 0 || order.isTradedMarket() || isRfqEligible() || expireTime != 0) {
				if ( ( optionalAttrId != 0 || order.isTradedMarket() || expireTime != 0) && !order.isRfqOrder()) {
					// if we have optional attributes, traded market or ec with deltas
					// then we have to quote the order somehow
					// look below for deltas code which will
					// create and set deltaCreator object if needed
					Contract2 ec = getSessionManager().getRfqFactory().createRfq( order,	order.isTradedMarket() ? pendingQuantity : order.getQuantity(),
							getSessionManager().getServices().getQuoteService().getQuoteSettings( order, getCustomerFlag()), expireTime != 0);

					// The RFQ size is pendingQuantity for traded markets and the order's quantity
					// otherwise; the last argument flags an expire time. A null result or an RFQ
					// already sent aborts the request.
					if ( ec == null) {
						StringUtils.logError( "can not create rfq ec");
						return false;
					}
		            if ( ec.isRfqSent()) {
		                StringUtils.showError( this, Language.get( "rfqAlreadySentForTheConid"));
		                return false;
		            }
					
					quotedOrder = ec; // we have to quote ec instead of order
				}


				// set generic rfq attributes for order being quoted
				if (order.isRfqOrder()) {
					// The branch above requires a non-RFQ order, so quotedOrder is still the order
					// itself here; its attributes are re-applied with their current values.
					RfqOrder pec = (RfqOrder)quotedOrder;
					pec.setRfqAttributes(pec.getRfqAttributes(), pec.hasVirtualSize());
				}
				
				
				// need to form the delta out of selected contracts
				if (!order.isRfqOrder()) {
					// The creator comes from the delta panel when it is enabled, or from an option
					// chain when the order has delta-neutral legs and an option leg; otherwise it
					// is cleared.
					boolean hasDelta = deltaPanel == null ? false : deltaPanel.isDeltaEnabled();

					if (hasDelta) {
						// Handle via delta panel
						deltaCreator = new DeltaNeutralOrderCreator(quotedOrder,
								deltaPanel.getDeltaLegs(), deltaPanel.getUnderlyingContract());
						((DeltaNeutralOrderCreator) deltaCreator)
								.setComboDelta(deltaPanel.getDelta());
						((DeltaNeutralOrderCreator) deltaCreator)
								.setUnderlyingPrice(deltaPanel.getUnderlyingPrice());
						((DeltaNeutralOrderCreator) deltaCreator).resetCombLegData();
						quotedOrder.setDeltaNeutralCreator(deltaCreator);
					} else if (!order.hasDeltaNeutralLegs()) { //don't set null if we have DNT legs
	                    quotedOrder.setDeltaNeutralCreator((DeltaNeutralOrderCreator)null);
	                } else if (order.getLegs().getOptionLeg() != null) { // otherwise we have option leg in combo
						// Handle via option chain panel
						final OptionChainPanel optionChainPanel = new OptionChainPanel(order,
								contract == null? order.getQuantity() : contract.getQuantity(),
										getSessionManager().getServices().getQuoteService().getQuoteSettings( order, getCustomerFlag()));
						// The chain's combo contract replaces quotedOrder, so both the delta
						// creator and placement use the combo.
						quotedOrder = optionChainPanel.getComboContract();
						deltaCreator = new DeltaNeutralOrderCreator(quotedOrder,
								optionChainPanel.getDeltaLegs(), contract);
						((DeltaNeutralOrderCreator) deltaCreator)
								.setComboDelta(optionChainPanel.getDeltaInfo().getDelta());
						((DeltaNeutralOrderCreator) deltaCreator)
								.setUnderlyingPrice(optionChainPanel.getDeltaInfo().getUnderlyingPrice());
						((DeltaNeutralOrderCreator) deltaCreator).resetCombLegData();
						quotedOrder.setDeltaNeutralCreator(deltaCreator);
					} else // otherwise we have no deltas at all
	                {
	                    quotedOrder.setDeltaNeutralCreator((DeltaNeutralOrderCreator)null);
	                }
				}

				// Stays false unless crosses are supported and the host enables them, matching
				// when the checkbox was added.
				boolean createCross = false;
				if ( getSessionManager().isCrossSupported() && host.isCrossEnabled()) {
					createCross = crossCheckBox.isSelected();
				}
				if (quotedOrder.isRfqOrder()) {
					RfqOrder pec = (RfqOrder) quotedOrder;
					pec.checkRfqOrder(); // make sure that it's actually a pec
					// The host gets the original order, the RFQ contract, the validated size and
					// the cross choice before the contract is marked checked.
					host.prepareQuote( order, pec, qty, createCross);
					pec.setChecked(); // set checked
					if (pec.hasVirtualSize()) pec.setVirtualSize( qty); // adjust virtual size back
				}
			}
			
			// Without a delta creator, a plain creator with RFQ origin is used.
			if ( deltaCreator == null) {
				deltaCreator = new OrderCreator( OrderOrigin.RFQ);
			}

			// '0' is only possible here for types that do not require a side, and it is sent as
			// buy.
			if ( orderSide == '0') {
				deltaCreator.setSide( '1');
			} else {
				deltaCreator.setSide( ( char) orderSide);
			}

			// Every request is a QUOTE-kind RFQ order with no price type and the validated size.
			deltaCreator.setKind( jibtypes.OrderKind.QUOTE);
			deltaCreator.setQuantity( qty);
			deltaCreator.setPriceType( PriceType.NONE);
			deltaCreator.setRfq( true);
			// A host destination sends the order routed; both paths release the delta panel after
			// placing.
			if ( host.getDestination() != null) {
				getSessionManager().getOrderSender().placeRoutedOrder( quotedOrder, deltaCreator, host.getDestination());
				if ( deltaPanel != null) {
					deltaPanel.release();
				}
				return true;
			}
			getSessionManager().getOrderSender().placeOrder( quotedOrder, deltaCreator);
			if ( deltaPanel != null) {
				deltaPanel.release();
			}
		
		}
		
		return true;
	}
	
	@Override
	public void onCancel() {
		if( deltaPanel != null) {
            // The delta panel is released here on cancel. The OK path releases it after placing the order.
            this.deltaPanel.release();
        }
		setVisible( false);
	}
	
	/**
	 * Asks the quote service for the contract's security id; the reply goes to quoteCallback.
	 */
	private void requestQuote() {
		getSessionManager().getServices().getQuoteService().requestSecurityId( order, quoteCallback);
	}

	/**
	 * Requests the quantity for a security id with the current customer flag; the reply goes to
	 * orderCallback.
	 */
	private void requestQuoteFor( jsecdef.SecurityId conid) {
		getSessionManager().getServices().getQuoteService().requestQuantity( conid, order, getCustomerFlag(), orderCallback);
	}

	/**
	 * Fills the labels from the order and resets the customer box, enabled only if the order
	 * allows the flag. It then seeds the size: a set, positive order default wins, else the host's
	 * positive saved quantity, else blank. pendingQuantity is reset to zero on every path.
	 */
	private void populateFields( OrderType whatIf)
	{
		symbolLabel.setText( order.getSymbol());
		exchangeLabel.setText( order.getExchange());
		descriptionArea.setText( order.getDescription( false));
		descriptionLabel.setText( RfqController.getLabel( whatIf, TagConstants.ORDER_TYPE));
	
		if ( customerCheckBox != null) {
			customerCheckBox.setSelected( false);
			customerCheckBox.setEnabled( order.allowsCustomerFlag());
		}
		
		OrderDefault od = getSessionManager().getOrderDefaults().getDefault( order.getOrderType(), order.getSymbol());

		if (od.getQuantity() > 0 && od.isQuantitySet()) {
			setQuantityText(od.getQuantity());
			pendingQuantity = 0;
			return;
		}
		int saveqty = host.getSavedQuantity();
		if ( saveqty > 0) {
			setQuantityText( host.getSavedQuantity());
		} else {
			quantityField.setText( "");
		}
		pendingQuantity = 0;
	}

    /**
     * Mirrors onOk's parsing: side-requiring types show the size through the contract's size
     * format, others as a plain integer.
     */
    private void setQuantityText(int quantity)
    {
        if ( order != null && order.getOrderType().requiresSide()) {
            quantityField.setText( order.getSizeFormat().format( quantity));
        } else {
            quantityField.setText( String.valueOf(quantity));
        }
    }

	@Override
	public void setVisible(boolean b) {
		// Hiding drops any header, so the next showing starts without one until setHeader is
		// called again.
		if( !b && headerPanel != null) {
			getContentPane().remove( headerPanel);
			headerPanel = null;
		}
		super.setVisible(b);
	}

	/**
	 * Replaces any previous header; a null message only removes it, and pack resizes for either
	 * change.
	 */
	public void setHeader(ji18n.messages.Message header) {
		if( headerPanel != null) {
			getContentPane().remove( headerPanel);
		}
		if( header != null) {
			headerPanel = HeaderFactory.createHeader(header.getText());
			getContentPane().add( headerPanel, BorderLayout.NORTH);
		}
		pack();
	}
}
