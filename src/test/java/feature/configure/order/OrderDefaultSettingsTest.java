/*
 * Unit checks for two order-default settings. OrderFlagSetting's compareState, matchesDefault and
 * copyValue run on OrderDefaults that differ only in their flag value, null values included.
 * AttachedDataItem is checked the same way on attached order data, where one changed field, such
 * as a stop loss amount, breaks the match with the default.
 */
package feature.configure.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import belvalio.OrderDefault;

import trader.common.tag.DescriptionTag;

/**
 * The settings of the order defaults page: how a setting's value compares with the default's,
 * and copying attached order data between order defaults.
 */
class OrderDefaultSettingsTest {

    /**
     * Builds an OrderDefault whose flag setting is the given value, null included.
     */
    private static OrderDefault withFlag(Object value) {
        OrderDefault od = new OrderDefault();
        od.setFlagSetting(value);
        return od;
    }

    @Test
    void flagSettingComparesCurrentOtherAndDefault() {
        OrderFlagSetting setting = new OrderFlagSetting(new DescriptionTag("Flag"));
        // compareState takes the default, the current value and the other value, in that order;
        // def holds A.
        OrderDefault def = withFlag("A");

        // current equals other: 1, whatever the default
        assertEquals(1, setting.compareState(def, withFlag("B"), withFlag("B")));
        // other equals the default: 3
        assertEquals(3, setting.compareState(def, withFlag("B"), withFlag("A")));
        // all differ: 2
        assertEquals(2, setting.compareState(def, withFlag("B"), withFlag("C")));
        // unset values compare equal to each other only
        assertEquals(1, setting.compareState(def, withFlag(null), withFlag(null)));
        assertEquals(2, setting.compareState(def, withFlag(null), withFlag("C")));

        assertTrue(setting.matchesDefault(def, withFlag("A")));
        // A null flag does not match a default of A.
        assertFalse(setting.matchesDefault(def, withFlag(null)));

        OrderDefault target = withFlag("X");
        // copyValue copies from its second argument into its first, so target X takes def's A and
        // then matches the default.
        setting.copyValue(target, def);
        assertTrue(setting.matchesDefault(def, target));
    }

    @Test
    void attachedDataIsCopiedAndCompared() {
        AttachedDataItem item = new AttachedDataItem(new DescriptionTag("Attached"));
        OrderDefault def = new OrderDefault();
        OrderDefault current = new OrderDefault();
        def.getAttachedOrderData().setProfitTargetTicks(7);
        def.getAttachedOrderData().setTrailingAmount(1.5);

        assertFalse(item.matchesDefault(def, current));
        // The other OrderDefault holds only a stop loss of 3 ticks, so default, current and other
        // all differ and the state is 2.
        assertEquals(2, item.compareState(def, current, new OrderDefault() {
            {
                getAttachedOrderData().setStopLossTicks(3);
            }
        }));

        item.copyValue(current, def);
        assertTrue(item.matchesDefault(def, current));
        assertEquals(7, current.getAttachedOrderData().getProfitTargetTicks());
        // current now equals the default, so comparing a blank current against it gives 3, the
        // case where the other value equals the default.
        assertEquals(3, item.compareState(def, new OrderDefault(), current));

        current.getAttachedOrderData().setStopLossAmount(2.0);
        assertFalse(item.matchesDefault(def, current));
    }
}
