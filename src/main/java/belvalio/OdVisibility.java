/*
 * Keeps one visibility item for each of 29 fields of an order default: twenty for the primary
 * order with its scale and adjusted-stop parts, and nine for the attached orders. Each item is set
 * once, in the constructor, either as a new item or from a parent's matching item. It is then
 * reached through an accessor that returns the item itself, so callers change visibility on the
 * item and not through this class. copy builds a child of this instance, and showsAdjustedStops
 * reports on the attached adjusted-stop section.
 */
package belvalio;

/**
 * Which fields of an order default the preset editor shows: the primary order fields, the scale
 * and adjusted stop sections, and the attached order fields.
 */
public class OdVisibility {

    /**
     * The first twenty items belong to the primary order, and their accessors bear the field's own
     * name, such as orderType().
     */
    private OdVisibilityItem m_orderType;
    private OdVisibilityItem m_secondaryOrderType;
    private OdVisibilityItem m_primaryPriceType;
    private OdVisibilityItem m_secondaryPriceType;
    private OdVisibilityItem m_stopLimitPriceType;
    private OdVisibilityItem m_limitPrice;
    private OdVisibilityItem m_relativeLimitPriceType;
    private OdVisibilityItem m_stopPrice;
    private OdVisibilityItem m_touchedTrigger;
    private OdVisibilityItem m_reverseForSell;
    private OdVisibilityItem m_scalePrice;
    private OdVisibilityItem m_initialQuantity;
    private OdVisibilityItem m_subsequentQuantity;
    private OdVisibilityItem m_profitTaker;
    private OdVisibilityItem m_profitTakerEnabled;
    private OdVisibilityItem m_adjustedOrderType;
    private OdVisibilityItem m_adjustedTrigger;
    private OdVisibilityItem m_adjustedStop;
    private OdVisibilityItem m_adjustedStopLimit;
    private OdVisibilityItem m_adjustedTrailingAmount;
    /**
     * The nine attached-order items have accessors that drop the attached prefix and follow a
     * get...Item name, such as getAutoStopItem().
     */
    private OdVisibilityItem m_attachedAutoStop;
    private OdVisibilityItem m_attachedReverse;
    private OdVisibilityItem m_attachedStopLimitPrice;
    private OdVisibilityItem m_attachedStopLimitValue;
    private OdVisibilityItem m_attachedAdjustedTrigger;
    private OdVisibilityItem m_attachedAdjustedStop;
    private OdVisibilityItem m_attachedAdjustedStopLimit;
    private OdVisibilityItem m_attachedAdjustedTrailing;
    private OdVisibilityItem m_attachedOffset;

    /**
     * Delegates with a null parent, so each of the 29 items is a fresh one made by the item's
     * no-argument constructor.
     */
    public OdVisibility() {
        this(null);
    }

    /**
     * Starts from the parent's visibility when one is given, else with every field visible.
     */
    public OdVisibility(OdVisibility parent) {
        // Each line picks between a fresh item and copy() of the parent's matching item, so a
        // parent whose item is null fails here with a NullPointerException. A field added to the
        // class needs its own line here, or it stays null and its accessor returns null.
        m_orderType = parent == null ? new OdVisibilityItem() : parent.m_orderType.copy();
        m_secondaryOrderType = parent == null ? new OdVisibilityItem() : parent.m_secondaryOrderType.copy();
        m_primaryPriceType = parent == null ? new OdVisibilityItem() : parent.m_primaryPriceType.copy();
        m_secondaryPriceType = parent == null ? new OdVisibilityItem() : parent.m_secondaryPriceType.copy();
        m_stopLimitPriceType = parent == null ? new OdVisibilityItem() : parent.m_stopLimitPriceType.copy();
        m_limitPrice = parent == null ? new OdVisibilityItem() : parent.m_limitPrice.copy();
        m_relativeLimitPriceType = parent == null ? new OdVisibilityItem() : parent.m_relativeLimitPriceType.copy();
        m_stopPrice = parent == null ? new OdVisibilityItem() : parent.m_stopPrice.copy();
        m_touchedTrigger = parent == null ? new OdVisibilityItem() : parent.m_touchedTrigger.copy();
        m_reverseForSell = parent == null ? new OdVisibilityItem() : parent.m_reverseForSell.copy();
        m_scalePrice = parent == null ? new OdVisibilityItem() : parent.m_scalePrice.copy();
        m_initialQuantity = parent == null ? new OdVisibilityItem() : parent.m_initialQuantity.copy();
        m_subsequentQuantity = parent == null ? new OdVisibilityItem() : parent.m_subsequentQuantity.copy();
        m_profitTaker = parent == null ? new OdVisibilityItem() : parent.m_profitTaker.copy();
        m_profitTakerEnabled = parent == null ? new OdVisibilityItem() : parent.m_profitTakerEnabled.copy();
        m_adjustedOrderType = parent == null ? new OdVisibilityItem() : parent.m_adjustedOrderType.copy();
        m_adjustedTrigger = parent == null ? new OdVisibilityItem() : parent.m_adjustedTrigger.copy();
        m_adjustedStop = parent == null ? new OdVisibilityItem() : parent.m_adjustedStop.copy();
        m_adjustedStopLimit = parent == null ? new OdVisibilityItem() : parent.m_adjustedStopLimit.copy();
        m_adjustedTrailingAmount = parent == null ? new OdVisibilityItem() : parent.m_adjustedTrailingAmount.copy();
        m_attachedAutoStop = parent == null ? new OdVisibilityItem() : parent.m_attachedAutoStop.copy();
        m_attachedReverse = parent == null ? new OdVisibilityItem() : parent.m_attachedReverse.copy();
        m_attachedStopLimitPrice = parent == null ? new OdVisibilityItem() : parent.m_attachedStopLimitPrice.copy();
        m_attachedStopLimitValue = parent == null ? new OdVisibilityItem() : parent.m_attachedStopLimitValue.copy();
        m_attachedAdjustedTrigger = parent == null ? new OdVisibilityItem() : parent.m_attachedAdjustedTrigger.copy();
        m_attachedAdjustedStop = parent == null ? new OdVisibilityItem() : parent.m_attachedAdjustedStop.copy();
        m_attachedAdjustedStopLimit = parent == null ? new OdVisibilityItem() : parent.m_attachedAdjustedStopLimit.copy();
        m_attachedAdjustedTrailing = parent == null ? new OdVisibilityItem() : parent.m_attachedAdjustedTrailing.copy();
        m_attachedOffset = parent == null ? new OdVisibilityItem() : parent.m_attachedOffset.copy();
    }

    public OdVisibilityItem orderType() {
        return m_orderType;
    }

    public OdVisibilityItem secondaryOrderType() {
        return m_secondaryOrderType;
    }

    public OdVisibilityItem primaryPriceType() {
        return m_primaryPriceType;
    }

    public OdVisibilityItem secondaryPriceType() {
        return m_secondaryPriceType;
    }

    public OdVisibilityItem stopLimitPriceType() {
        return m_stopLimitPriceType;
    }

    public OdVisibilityItem limitPrice() {
        return m_limitPrice;
    }

    public OdVisibilityItem relativeLimitPriceType() {
        return m_relativeLimitPriceType;
    }

    public OdVisibilityItem stopPrice() {
        return m_stopPrice;
    }

    public OdVisibilityItem touchedTrigger() {
        return m_touchedTrigger;
    }

    public OdVisibilityItem reverseForSell() {
        return m_reverseForSell;
    }

    public OdVisibilityItem scalePrice() {
        return m_scalePrice;
    }

    public OdVisibilityItem initialQuantity() {
        return m_initialQuantity;
    }

    public OdVisibilityItem subsequentQuantity() {
        return m_subsequentQuantity;
    }

    public OdVisibilityItem profitTaker() {
        return m_profitTaker;
    }

    public OdVisibilityItem profitTakerEnabled() {
        return m_profitTakerEnabled;
    }

    public OdVisibilityItem adjustedOrderType() {
        return m_adjustedOrderType;
    }

    public OdVisibilityItem adjustedTrigger() {
        return m_adjustedTrigger;
    }

    /**
     * This is the primary order's adjusted stop. getAdjustedStopItem below returns the attached
     * order's one, and showsAdjustedStops looks only at the attached ones.
     */
    public OdVisibilityItem adjustedStop() {
        return m_adjustedStop;
    }

    public OdVisibilityItem adjustedStopLimit() {
        return m_adjustedStopLimit;
    }

    public OdVisibilityItem adjustedTrailingAmount() {
        return m_adjustedTrailingAmount;
    }

    /**
     * From here on the accessors return attached-order items. For example, getAdjustedTriggerItem
     * gives m_attachedAdjustedTrigger and not m_adjustedTrigger, even though the names read alike.
     */
    public OdVisibilityItem getAutoStopItem() {
        return m_attachedAutoStop;
    }

    public OdVisibilityItem getReverseItem() {
        return m_attachedReverse;
    }

    public OdVisibilityItem getStopLimitPriceItem() {
        return m_attachedStopLimitPrice;
    }

    public OdVisibilityItem getStopLimitValueItem() {
        return m_attachedStopLimitValue;
    }

    public OdVisibilityItem getAdjustedTriggerItem() {
        return m_attachedAdjustedTrigger;
    }

    public OdVisibilityItem getAdjustedStopItem() {
        return m_attachedAdjustedStop;
    }

    public OdVisibilityItem getAdjustedStopLimitItem() {
        return m_attachedAdjustedStopLimit;
    }

    public OdVisibilityItem getAdjustedTrailingItem() {
        return m_attachedAdjustedTrailing;
    }

    public OdVisibilityItem getOffsetItem() {
        return m_attachedOffset;
    }

    /**
     * True when any field of the attached adjusted stop section is visible.
     */
    public boolean showsAdjustedStops() {
        // Looks only at the four attached adjusted-stop items. With just
        // m_attachedAdjustedTrailing visible it returns true, while with only the primary
        // adjustedStop() visible it returns false. The offset, auto stop, reverse and stop-limit
        // items play no part.
        return m_attachedAdjustedTrigger.isVisible() || m_attachedAdjustedStop.isVisible()
            || m_attachedAdjustedStopLimit.isVisible() || m_attachedAdjustedTrailing.isVisible();
    }

    /**
     * Same as new OdVisibility(this): the result starts from copy() of each of this instance's 29
     * items.
     */
    OdVisibility copy() {
        return new OdVisibility(this);
    }
}
