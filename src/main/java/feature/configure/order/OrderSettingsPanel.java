/*
 * A Swing panel that edits an order default and rebuilds its own layout on every load. loadFrom
 * first calls layoutPanels, which clears the panel and adds rows and sections chosen by the
 * default's visibility flags, session features, security type and configurability. While doing so
 * it recounts visibleCount. loadFrom then fills the reused, final widgets from the default. saveTo
 * writes the widgets back and marks a visibility entry as modified where a value changed. saveTo
 * expects the order type and adjusted order type combos to hold a selection, and those lists are
 * only filled by loadFrom.
 */
package feature.configure.order;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.AppContext;
import jclient.PriceType;

import pelbetec.order.PriceTypeChoices;

import ji18n.Language;

import jibtypes.OrderTypeValue;

import belvalio.OdPrimaryOrder;
import belvalio.OdVisibility;
import belvalio.OrderDefault;
import belvalio.PriceTypeQuantityUnit;

import veldaren.ComboField;
import veldaren.PriceField;
import veldaren.QuantityIntField;
import veldaren.plaf.BorderStyles;
import veldaren.plaf.SectionBorder;

import jutils.StringUtils;

import feature.selector.FeatureCatalog;
import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.common.tag.TagText;
import trader.order.entry.RowPanel;

public class OrderSettingsPanel extends JPanel implements OrderFieldsHost {
    private final JCheckBox reverseSellBox = TagConstants.REVERSE_FOR_SELL.createCheckBox();
    private final TagText reverseSellNote = new TagText( "Reverse_For_Sell_Orders_note" );
    private final ComboField orderTypeCombo = new ComboField();
    private final ComboField secondaryTypeCombo = new ComboField( OrderTypeValue.SECONDARY_TYPES );
    /**
     * Offers bid, ask and last. The neighbouring secondary and stop-limit owners put limit, or
     * limit and stop, in front of those three.
     */
    private final ScanOwner primaryPriceType = new ScanOwner( TagConstants.PRIMARY_PRICE_TYPE, new PriceType[]{ PriceType.BID, PriceType.ASK, PriceType.LAST } );
    private final ScanOwner secondaryPriceType = new ScanOwner( TagConstants.SECONDARY_PRICE_TYPE, new PriceType[]{ PriceType.LIMIT, PriceType.BID, PriceType.ASK, PriceType.LAST } );
    private final ScanOwner stopPriceType = new ScanOwner( new DescriptionTag( "Stop_limit_price" ), new PriceType[]{ PriceType.LIMIT, PriceType.STOP, PriceType.BID, PriceType.ASK, PriceType.LAST } );
    private final PriceField limitPriceField = createPriceField();
    private final ScanOwner relativeLimitPriceType = new ScanOwner( new DescriptionTag( "Relative_limit_price" ), PriceTypeChoices.DEFAULT_TYPES );
    private final PriceField stopPriceField = createPriceField();
    private final ScanOwner touchedTriggerType = new ScanOwner( new DescriptionTag( "Touched_trigger" ), new PriceType[]{ PriceType.BID, PriceType.ASK, PriceType.LAST } );
    /**
     * Used only for non-bond securities. For bonds, the face value fields below take its place in
     * the scale section.
     */
    private final QuantityField initialQuantityField = new QuantityField( 5 );
    private final QuantityField subsequentQuantityField = new QuantityField( 5 );
    private final PriceField profitTakerField = createPriceField();
    private final PriceField profitTakerPriceField = createPriceField();
    private final JCheckBox profitTakerBox = TagConstants.PROFIT_TAKER_ENABLED.createCheckBox();
    /**
     * Shown, loaded and saved only when the security type is a bond. In those cases they are
     * always added as two rows, whatever the visibility flags say.
     */
    private final FaceValueField initialFaceValue = new FaceValueField( new DescriptionTag( "Initial_Component_Face_Value" ), new DescriptionTag( "Initial_Component_Face_Value_Tip" ), new ManagedAccount( this ) );
    private final FaceValueField subsequentFaceValue = new FaceValueField( new DescriptionTag( "Subsequent_Component_Face_Value" ), new DescriptionTag( "Subsequent_Component_Face_Value_Tip" ), new IndexSelectable( this ) );
    private final ComboField adjustedOrderTypeCombo = new ComboField();
    private final ScanOwner adjustedTriggerType = new ScanOwner( new DescriptionTag( "Adjusted_Trigger_Price" ), PriceTypeChoices.DEFAULT_TYPES );
    private final ScanOwner adjustedStopType = new ScanOwner( new DescriptionTag( "Adjusted_Stop_Price" ), PriceTypeChoices.DEFAULT_TYPES );
    private final ScanOwner adjustedStopLimitType = new ScanOwner( new DescriptionTag( "Adjusted_stop_limit_price" ), new PriceType[]{ PriceType.STOP, PriceType.BID, PriceType.ASK, PriceType.LAST, PriceType.NONE } );
    private final PriceField adjustedTrailingField = createPriceField();
    /**
     * Created once and rebuilt in place by createScaleRows on every layout. layoutPanels adds it
     * only when the scale section qualifies.
     */
    private final JPanel scalePanel = new JPanel();
    /**
     * Reused across layouts. createAdjustedStopRows empties it before adding rows.
     */
    private final RowPanel adjustedStopPanel = new RowPanel( 5 );
    /**
     * Counts what the last layout showed. Each visible price row adds one, the reverse-for-sell
     * checkbox adds one, and the scale and adjusted-stop sections add one each, however many rows
     * they hold. For example, order type, primary price type and limit price visible, plus a shown
     * scale section, gives 4.
     */
    private int visibleCount;

    ComboField getPrimaryCombo() {
        return orderTypeCombo;
    }

    ComboField getSecondaryCombo() {
        return secondaryTypeCombo;
    }

    /**
     * Returns 0 until the first loadFrom, because only layoutPanels sets the count.
     */
    @Override
    public int getVisibleCount() {
        return visibleCount;
    }

    boolean isProfitTakerSelected() {
        return profitTakerBox.isSelected();
    }

    private static AppContext getSession() {
        return AppContext.instance();
    }

    /**
     * The panel stays empty until loadFrom. Listeners are attached once here and stay valid across
     * relayouts, because the widgets are final and reused.
     */
    public OrderSettingsPanel() {
        super();
        setLayout( new BoxLayout( this, BoxLayout.PAGE_AXIS ) );
        addListeners();
    }

    /**
     * Secondary order types need session support first. After that, the Blotter feature alone is
     * enough, and otherwise an advanced default is needed. A null default returns false only when
     * support exists but Blotter is off. For example, support on, Blotter off and a non-advanced
     * default gives false.
     */
    static boolean isReverseEnabled( OrderDefault od ) {
        boolean visible = getSession().supportsSecondaryOrderType();
        if (!visible)
            return false;
        visible = getSession().isFeatureEnabled( FeatureCatalog.Blotter );
        if (visible)
            return true;
        if (od == null)
            return false;
        visible = od.isAdvanced();
        if (visible)
            return true;
        return false;
    }

    /**
     * Clearing with removeAll and zeroing the count first means every call starts from scratch.
     * Without that, a second load would stack duplicate rows and inflate the count.
     */
    private void layoutPanels( OrderDefault od, boolean scaleVisible ) {
        removeAll();
        visibleCount = 0;
        JPanel top = createReverseRow( od );
        if (top != null)
            add( top );
        add( createPriceRows( od ) );
        add( new JLabel( " " ) );
        // The scale rows are rebuilt even when scaleVisible is false, so scalePanel always matches
        // the current default. It is just not added in that case.
        int scaleSize = createScaleRows( od );
        // The scale section needs the scale feature or an advanced default, an order that allows it, and at least one row.
        boolean scaleShown = scaleVisible
                && (getSession().isFeatureEnabled( FeatureCatalog.ScaleTrader ) || od.isAdvanced())
                && (od.isConfigurable() || od.getPrimaryOrder().allowsScale())
                && scaleSize > 0;
        if (scaleShown) {
            visibleCount++;
            add( scalePanel );
        }
        // Requires the adjustable stop feature or an advanced default, a set adjustment value, and
        // at least one row.
        int adjustSize = createAdjustedStopRows( od );
        boolean adjustable = (getSession().isFeatureEnabled( FeatureCatalog.AdjustableStop ) || od.isAdvanced())
                && StringUtils.isSet( od.getAdjustmentValue() )
                && adjustSize > 0;
        if (adjustable) {
            visibleCount++;
            add( adjustedStopPanel );
            // The section is counted and added even when the order type disallows an adjusted
            // stop. In that case it stays in the layout but is hidden.
            adjustedStopPanel.setVisible( od.getOrderType().allowsAdjustedStop() );
        }
    }

    /**
     * Enables the checkbox only when the profit taker price is usable. Clearing the selection when
     * it is disabled keeps saveTo from storing an enabled profit taker that has no price.
     */
    private void updateProfitTakerState() {
        boolean enabled = StringUtils.isUsable( profitTakerPriceField.getValue() );
        profitTakerBox.setEnabled( enabled );
        if (!enabled)
            profitTakerBox.setSelected( false );
    }

    /**
     * Both listeners receive this panel. They are registered once, on the profit taker price text
     * and on the order type combo.
     */
    private void addListeners() {
        profitTakerPriceField.getDocument().addDocumentListener( new HoverHandler( this ) );
        orderTypeCombo.addActionListener( new TargetMoveListener( this ) );
    }

    /**
     * Handles three cases. A non-configurable default shows the note, which is not counted. A
     * configurable default with the reverse flag visible shows the checkbox, which is counted.
     * Otherwise the method returns null and nothing is added. Borders are set in every case, so
     * the widgets keep them on later layouts.
     */
    private JPanel createReverseRow( OrderDefault od ) {
        JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.PAGE_AXIS ) );
        boolean showPanel = true;
        if (!od.isConfigurable()) {
            panel.add( reverseSellNote );
        } else if (od.getVisibility().reverseForSell().isVisible()) {
            visibleCount++;
            panel.add( reverseSellBox );
        } else {
            showPanel = false;
        }
        panel.add( Box.createVerticalStrut( 5 ) );
        JPanel wrapper = SwingUtils.createBoxPanel( BoxLayout.LINE_AXIS );
        wrapper.add( panel );
        wrapper.add( Box.createHorizontalGlue() );
        reverseSellBox.setBorder( SeriesHolder.FIELD_BORDER );
        reverseSellNote.setBorder( SeriesHolder.FIELD_BORDER );
        return showPanel ? wrapper : null;
    }

    /**
     * Each visible entry adds one row to a fresh RowPanel and increments visibleCount. The rows
     * appear in the fixed order below.
     */
    private JPanel createPriceRows( OrderDefault od ) {
        RowPanel row = new RowPanel( 5 );
        OdVisibility visibility = od.getVisibility();
        boolean visible = visibility.orderType().isVisible();
        if (visible) {
            visibleCount++;
            addRowWithSpacers( row, TagConstants.ORDER_TYPE, orderTypeCombo, TagConstants.FIELD_TIP );
        }
        // The secondary order type row needs both isReverseEnabled and its own visibility flag.
        // The primary price type row depends only on its own flag, whichever branch runs.
        visible = isReverseEnabled( od );
        if (visible) {
            visible = visibility.secondaryOrderType().isVisible();
            if (visible) {
                visibleCount++;
                addRowWithSpacers( row, TagConstants.SECONDARY_ORDER_TYPE, secondaryTypeCombo, TagConstants.FIELD_TIP );
            }
            visible = visibility.primaryPriceType().isVisible();
        } else {
            visible = visibility.primaryPriceType().isVisible();
        }
        if (visible) {
            visibleCount++;
            primaryPriceType.addTo( row, TagConstants.FIELD_TIP );
        }
        visible = visibility.secondaryPriceType().isVisible();
        if (visible) {
            visibleCount++;
            secondaryPriceType.addTo( row, TagConstants.FIELD_TIP );
        }
        visible = visibility.stopLimitPriceType().isVisible();
        if (visible) {
            visibleCount++;
            stopPriceType.addTo( row, TagConstants.FIELD_TIP );
        }
        visible = visibility.limitPrice().isVisible();
        if (visible) {
            visibleCount++;
            addRowWithSpacers( row, TagConstants.LIMIT_PRICE, limitPriceField, TagConstants.FIELD_TIP );
        }
        visible = visibility.relativeLimitPriceType().isVisible();
        if (visible) {
            visibleCount++;
            relativeLimitPriceType.addTo( row, TagConstants.FIELD_TIP );
        }
        visible = visibility.stopPrice().isVisible();
        if (visible) {
            visibleCount++;
            addRowWithSpacers( row, TagConstants.STOP_PRICE, stopPriceField, TagConstants.FIELD_TIP );
        }
        visible = visibility.touchedTrigger().isVisible();
        if (visible) {
            visibleCount++;
            touchedTriggerType.addTo( row, TagConstants.FIELD_TIP );
        }
        return row;
    }

    /**
     * Returns the number of rows and checkboxes placed in scalePanel, without touching
     * visibleCount. For example, a bond with scale price visible and both profit taker flags
     * hidden gives 2 face value rows plus 1 scale price row, which is 3.
     */
    private int createScaleRows( OrderDefault od ) {
        int size = 0;
        scalePanel.removeAll();
        scalePanel.setLayout( new BoxLayout( scalePanel, BoxLayout.PAGE_AXIS ) );
        scalePanel.setBorder( new SectionBorder( Language.get( "Scale_Fields" ), BorderStyles.SECTION ) );
        OdVisibility visibility = od.getVisibility();
        RowPanel row = new RowPanel();
        boolean visible = od.getSecType().isBond();
        if (visible) {
            size++;
            row.addRow( initialFaceValue.getLabel(), initialFaceValue.getEditor() );
            size++;
            row.addRow( subsequentFaceValue.getLabel(), subsequentFaceValue.getEditor() );
            visible = visibility.scalePrice().isVisible();
        } else {
            visible = visibility.initialQuantity().isVisible();
            if (visible) {
                size++;
                addRow( row, TagConstants.INITIAL_QUANTITY, initialQuantityField, TagConstants.FIELD_TIP );
            }
            visible = visibility.subsequentQuantity().isVisible();
            if (visible) {
                size++;
                addRow( row, TagConstants.SUBSEQUENT_QUANTITY, subsequentQuantityField, TagConstants.FIELD_TIP );
            }
            visible = visibility.scalePrice().isVisible();
        }
        // The scale price row edits profitTakerField. The profit taker row below edits
        // profitTakerPriceField.
        if (visible) {
            size++;
            addRow( row, TagConstants.SCALE_PRICE, profitTakerField, TagConstants.FIELD_TIP );
        }
        visible = visibility.profitTaker().isVisible();
        if (visible) {
            size++;
            addRow( row, new DescriptionTag( "Profit_taker" ), profitTakerPriceField, TagConstants.FIELD_TIP );
        }
        // The checkbox panel is built every time but is added and counted only when
        // profitTakerEnabled is visible.
        JPanel profitPanel = SwingUtils.createBoxPanel( BoxLayout.LINE_AXIS );
        profitPanel.add( profitTakerBox );
        profitPanel.add( Box.createHorizontalGlue() );
        profitTakerBox.setBorder( SeriesHolder.FIELD_BORDER );
        scalePanel.add( row );
        visible = visibility.profitTakerEnabled().isVisible();
        if (visible) {
            size++;
            scalePanel.add( profitPanel );
        }
        return size;
    }

    /**
     * The tooltip text is read from the tip tag at the moment the row is added.
     */
    static void addRow( RowPanel panel, DescriptionTag labelTag, Component field, DescriptionTag tipTag ) {
        panel.addRow( labelTag, field );
        labelTag.attachTooltip( field, tipTag.getText() );
    }

    /**
     * Returns the number of rows added. A result of 0 keeps layoutPanels from showing an empty
     * adjusted-stop section.
     */
    private int createAdjustedStopRows( OrderDefault od ) {
        int size = 0;
        adjustedStopPanel.removeAll();
        adjustedStopPanel.setBorder( new SectionBorder( Language.get( "Adjusted_Stop_Fields" ), BorderStyles.SECTION ) );
        OdVisibility visibility = od.getVisibility();
        boolean visible = visibility.adjustedOrderType().isVisible();
        if (visible) {
            size++;
            addRowWithSpacers( adjustedStopPanel, new DescriptionTag( "Adjusted_order_type" ), adjustedOrderTypeCombo, TagConstants.FIELD_TIP );
        }
        visible = visibility.adjustedTrigger().isVisible();
        if (visible) {
            size++;
            adjustedTriggerType.addTo( adjustedStopPanel, TagConstants.FIELD_TIP );
        }
        visible = visibility.adjustedStop().isVisible();
        if (visible) {
            size++;
            adjustedStopType.addTo( adjustedStopPanel, TagConstants.FIELD_TIP );
        }
        visible = visibility.adjustedStopLimit().isVisible();
        if (visible) {
            size++;
            adjustedStopLimitType.addTo( adjustedStopPanel, TagConstants.FIELD_TIP );
        }
        visible = visibility.adjustedTrailingAmount().isVisible();
        if (visible) {
            size++;
            addRowWithSpacers( adjustedStopPanel, new DescriptionTag( "Adjusted_Trailing_Amount" ), adjustedTrailingField, TagConstants.FIELD_TIP );
        }
        return size;
    }

    /**
     * Pads the row with five empty panels after the field, two more than addRowWithSpacers. New
     * panels are created per call because a Swing component belongs to only one container at a
     * time.
     */
    static void addRowWithPanels( RowPanel panel, DescriptionTag labelTag, JComponent field, DescriptionTag tipTag ) {
        panel.addRowCells( labelTag, new Component[]{ field, new JPanel(), new JPanel(), new JPanel(), new JPanel(), new JPanel() } );
        labelTag.attachTooltip( field, tipTag.getText() );
    }

    static void addRowWithSpacers( RowPanel panel, DescriptionTag labelTag, JComponent field, DescriptionTag tipTag ) {
        panel.addRowCells( labelTag, new Component[]{ field, new JPanel(), new JPanel(), new JPanel() } );
        labelTag.attachTooltip( field, tipTag.getText() );
    }

    /**
     * Layout comes first, so the widgets are placed before they receive values. The order type
     * items are loaded before a selection is made, because the selection is looked up by the code
     * string among those items.
     */
    public void loadFrom( OrderDefault od, boolean scaleVisible ) {
        layoutPanels( od, scaleVisible );
        OdPrimaryOrder primary = od.getPrimaryOrder();
        reverseSellBox.setSelected( primary.isReverseForSell() );
        loadComboSelection( od );
        orderTypeCombo.setSelectedItem( OrderTypeValue.fromCode( String.valueOf( od.getOrderType() ) ) );
        boolean reverse = isReverseEnabled( od );
        // The secondary type is loaded only when reverse is enabled. Otherwise the combo keeps
        // whatever it held before.
        if (reverse) {
            secondaryTypeCombo.setSelectedItem( od.getSecondaryOrderType() );
        }
        primaryPriceType.setPriceType( primary.getPrimaryPriceType() );
        secondaryPriceType.setPriceType( primary.getSecondaryPriceType() );
        stopPriceType.setPriceType( primary.getStopLimitPriceType() );
        limitPriceField.setPrice( od.getLimitPrice() );
        relativeLimitPriceType.setPriceType( primary.getRelativeLimitPriceType() );
        stopPriceField.setPrice( od.getStopPrice() );
        touchedTriggerType.setPriceType( primary.getTouchedTriggerType() );
        if (od.getSecType().isBond()) {
            initialFaceValue.load( od );
            subsequentFaceValue.load( od );
        } else {
            initialQuantityField.configure( od.getSecType() );
            subsequentQuantityField.configure( od.getSecType() );
            initialQuantityField.setQuantity( primary.getInitialQuantity() );
            subsequentQuantityField.setQuantity( primary.getSubsequentQuantity() );
        }
        profitTakerField.setPrice( primary.getScalePrice() );
        profitTakerPriceField.setPrice( primary.getProfitTaker() );
        profitTakerBox.setSelected( primary.isProfitTakerEnabled() );
        // The adjusted type list is reset on every load. It must be filled before the selection
        // below can match.
        adjustedOrderTypeCombo.setItems( Arrays.asList( OrderTypeValue.ADJUSTED_TYPES ) );
        adjustedOrderTypeCombo.setSelectedItem( OrderTypeValue.fromCode( primary.getAdjustedOrderType() ) );
        adjustedTriggerType.setPriceType( primary.getAdjustedTriggerType() );
        adjustedStopType.setPriceType( primary.getAdjustedStopType() );
        adjustedStopLimitType.setPriceType( primary.getAdjustedStopLimitType() );
        adjustedTrailingField.setPrice( primary.getAdjustedTrailingAmount() );
        // A non-configurable default always shows reverse-for-sell as selected, overriding the
        // value loaded above.
        if (!od.isConfigurable())
            reverseSellBox.setSelected( true );
        // Runs last so the checkbox state matches the loaded profit taker price. It may clear the
        // selection loaded just above.
        updateProfitTakerState();
    }

    private void loadComboSelection( OrderDefault od ) {
        // The available order types come from the session catalog, keyed by the security type's
        // string form.
        orderTypeCombo.setItems( getSession().getOrderTypeCatalog().typesFor( od.getSecType().toString() ) );
    }

    /**
     * For most fields this follows a fixed pattern: keep the old value, write the widget value,
     * and mark the visibility entry modified if the two differ. A field set back to its old value
     * is therefore not marked.
     */
    public void saveTo( OrderDefault od ) {
        OdPrimaryOrder primary = od.getPrimaryOrder();
        primary.setReverseForSell( reverseSellBox.isSelected() );
        // The combo must have a selection, or getCode is called on null.
        od.setOrderType( ((OrderTypeValue) orderTypeCombo.getSelectedItem()).getCode() );
        boolean reverse = isReverseEnabled( od );
        if (reverse) {
            OrderTypeValue secondaryValue = (OrderTypeValue) secondaryTypeCombo.getSelectedItem();
            // A null secondary selection leaves the stored secondary order type unchanged.
            if (secondaryValue != null)
                od.setSecondaryOrderType( secondaryValue.getCode() );
            primary.setPrimaryPriceType( primaryPriceType.getPriceType() );
        } else {
            primary.setPrimaryPriceType( primaryPriceType.getPriceType() );
        }
        OdVisibility visibility = od.getVisibility();
        PriceTypeQuantityUnit previousUnit = primary.getSecondaryPriceType();
        primary.setSecondaryPriceType( secondaryPriceType.getPriceType() );
        // The stored unit from before the write must be non-null, since equals is called on it.
        if (!previousUnit.equals( primary.getSecondaryPriceType() )) {
            visibility.secondaryPriceType().markModified();
        }
        previousUnit = primary.getStopLimitPriceType();
        primary.setStopLimitPriceType( stopPriceType.getPriceType() );
        if (!previousUnit.equals( primary.getStopLimitPriceType() )) {
            visibility.stopLimitPriceType().markModified();
        }
        double previousPrice = od.getLimitPrice();
        od.setLimitPrice( limitPriceField.getValue() );
        // Prices are compared with exact double inequality. If either value is NaN, the comparison
        // always reports a change.
        if (previousPrice != od.getLimitPrice()) {
            visibility.limitPrice().markModified();
        }
        previousUnit = primary.getRelativeLimitPriceType();
        primary.setRelativeLimitPriceType( relativeLimitPriceType.getPriceType() );
        if (!previousUnit.equals( primary.getRelativeLimitPriceType() )) {
            visibility.relativeLimitPriceType().markModified();
        }
        previousPrice = od.getStopPrice();
        od.setStopPrice( stopPriceField.getValue() );
        if (previousPrice != od.getStopPrice()) {
            visibility.stopPrice().markModified();
        }
        previousUnit = primary.getTouchedTriggerType();
        primary.setTouchedTriggerType( touchedTriggerType.getPriceType() );
        if (!previousUnit.equals( primary.getTouchedTriggerType() )) {
            visibility.touchedTrigger().markModified();
        }
        if (od.getSecType().isBond()) {
            initialFaceValue.save( od );
            subsequentFaceValue.save( od );
        } else {
            primary.setInitialQuantity( initialQuantityField.getQuantity() );
            primary.setSubsequentQuantity( subsequentQuantityField.getQuantity() );
        }
        primary.setScalePrice( profitTakerField.getValue() );
        primary.setProfitTaker( profitTakerPriceField.getValue() );
        primary.setProfitTakerEnabled( profitTakerBox.isSelected() );
        // Any one present scale value marks the initialQuantity entry, and every branch marks that
        // same entry. The tests run in order: initial quantity, subsequent quantity, scale price,
        // profit taker price, then the enabled flag. For example, with both quantities empty and a
        // scale price set, the third test marks it.
        boolean scaleHidden = StringUtils.hasQuantity( primary.getInitialQuantity() );
        if (scaleHidden) {
            visibility.initialQuantity().markModified();
        } else {
            scaleHidden = StringUtils.hasQuantity( primary.getSubsequentQuantity() );
            if (scaleHidden) {
                visibility.initialQuantity().markModified();
            } else {
                scaleHidden = StringUtils.isSet( primary.getScalePrice() );
                if (scaleHidden) {
                    visibility.initialQuantity().markModified();
                } else {
                    scaleHidden = StringUtils.isSet( primary.getProfitTaker() );
                    if (scaleHidden) {
                        visibility.initialQuantity().markModified();
                    } else {
                        scaleHidden = primary.isProfitTakerEnabled();
                        if (scaleHidden) {
                            visibility.initialQuantity().markModified();
                        }
                    }
                }
            }
        }
        // The selected adjusted type is not compared with the old one. It is marked modified
        // whenever it is anything but NONE, and it must not be null.
        OrderTypeValue linked = (OrderTypeValue) adjustedOrderTypeCombo.getSelectedItem();
        primary.setAdjustedOrderType( linked.getCode() );
        if (!linked.equals( OrderTypeValue.NONE )) {
            visibility.adjustedOrderType().markModified();
        }
        previousUnit = primary.getAdjustedTriggerType();
        primary.setAdjustedTriggerType( adjustedTriggerType.getPriceType() );
        if (!previousUnit.equals( primary.getAdjustedTriggerType() )) {
            visibility.adjustedTrigger().markModified();
        }
        previousUnit = primary.getAdjustedStopType();
        primary.setAdjustedStopType( adjustedStopType.getPriceType() );
        if (!previousUnit.equals( primary.getAdjustedStopType() )) {
            visibility.adjustedStop().markModified();
        }
        previousUnit = primary.getAdjustedStopLimitType();
        primary.setAdjustedStopLimitType( adjustedStopLimitType.getPriceType() );
        if (!previousUnit.equals( primary.getAdjustedStopLimitType() )) {
            visibility.adjustedStopLimit().markModified();
        }
        double previousTrailing = primary.getAdjustedTrailingAmount();
        primary.setAdjustedTrailingAmount( adjustedTrailingField.getValue() );
        if (previousTrailing != primary.getAdjustedTrailingAmount()) {
            visibility.adjustedTrailingAmount().markModified();
        }
    }

    /**
     * Returns false for every default, including null.
     */
    public boolean isAllowed( OrderDefault od ) {
        return false;
    }

    /**
     * The cast holds because configureColumns returns the same field it was given.
     */
    static PriceField createPriceField() {
        return (PriceField) configureColumns( new PriceField() );
    }

    static QuantityIntField createQuantityField() {
        return (QuantityIntField) configureColumns( new QuantityIntField() );
    }

    /**
     * A five-column width sets the preferred size shared by all price and quantity fields built
     * here.
     */
    private static JTextField configureColumns( JTextField field ) {
        field.setColumns( 5 );
        return field;
    }

    /**
     * Callers listen to the order type combo directly, so they receive its action events alongside
     * the listener added in addListeners.
     */
    @Override
    public void addActionListener( ActionListener listener ) {
        orderTypeCombo.addActionListener( listener );
    }

    OrderTypeValue getSelectedType() {
        return (OrderTypeValue) orderTypeCombo.getSelectedValue();
    }

    @Override
    public void setSelectedType( OrderTypeValue type ) {
        orderTypeCombo.setSelectedValue( type );
    }

    void addItemListener( ItemListener listener ) {
        profitTakerBox.addItemListener( listener );
    }

    /**
     * Keeps Integer.MAX_VALUE at the top of the double range, as Double.MAX_VALUE, rather than
     * turning it into 2147483647.0. Any other value is widened unchanged, so 7 gives 7.0.
     */
    private double toDouble( int value ) {
        if (value == Integer.MAX_VALUE)
            return Double.MAX_VALUE;
        return value;
    }

    /**
     * These static accessors give other classes in the package a way into the panel's private
     * fields and methods.
     */
    static double toDoubleFor( OrderSettingsPanel panel, int value ) {
        return panel.toDouble( value );
    }

    static FaceValueField getInitialFaceValue( OrderSettingsPanel panel ) {
        return panel.initialFaceValue;
    }

    static FaceValueField getSubsequentFaceValue( OrderSettingsPanel panel ) {
        return panel.subsequentFaceValue;
    }

    static void refreshProfitTaker( OrderSettingsPanel panel ) {
        panel.updateProfitTakerState();
    }

    static RowPanel getAdjustedStopPanel( OrderSettingsPanel panel ) {
        return panel.adjustedStopPanel;
    }
}
