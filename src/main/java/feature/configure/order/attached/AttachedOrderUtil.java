/*
 * copy pushes fourteen settings from source to target through their setters. isSame checks the
 * same fourteen: label, auto stop and the quantity-like values through the null-aware same helper,
 * the rest with ==. A setting added to one method needs adding to the other, or a copied default
 * would no longer compare as the same.
 */
package feature.configure.order.attached;

import belvalio.IAttachedOrderSupport;

/**
 * Copies and compares the attached order settings of two order defaults, setting by setting.
 */
public class AttachedOrderUtil {

    /**
     * Copies every attached order setting of the source into the target.
     */
    public static void copy(IAttachedOrderSupport target, IAttachedOrderSupport source) {
        // A null on either side, or one object passed as both, leaves nothing to copy, so the
        // target is left untouched.
        if (target == null || source == null || target == source) {
            return;
        }
        target.setLabel(source.getLabel());
        target.setAutoStop(source.getAutoStop());
        target.setDefaultPriceQuantity(source.getDefaultPriceQuantity());
        target.setProfitTargetAmount(source.getProfitTargetAmount());
        target.setProfitTargetTicks(source.getProfitTargetTicks());
        target.setStopLossTicks(source.getStopLossTicks());
        target.setStopLossAmount(source.getStopLossAmount());
        target.setLimitQuantity(source.getLimitQuantity());
        // The stop quantity is read through getStopPriceQuantity and written through
        // setStopQuantity.
        target.setStopQuantity(source.getStopPriceQuantity());
        target.setLimitPriceValue(source.getLimitPriceValue());
        target.setTrailingQuantity(source.getTrailingQuantity());
        target.setTrailingStopQuantity(source.getTrailingStopQuantity());
        target.setTrailingLimitQuantity(source.getTrailingLimitQuantity());
        target.setTrailingAmount(source.getTrailingAmount());
    }

    /**
     * True when both hold the same attached order settings; a missing one matches only another
     * missing one.
     */
    public static boolean isSame(IAttachedOrderSupport a, IAttachedOrderSupport b) {
        // Identity also covers two nulls, so two missing settings count as the same.
        if (a == b) {
            return true;
        }
        // Past the identity check, one null side means they differ.
        if (a == null || b == null) {
            return false;
        }
        // The && chain stops at the first setting that differs and does not read the remaining
        // getters.
        return same(a.getLabel(), b.getLabel())
                && same(a.getAutoStop(), b.getAutoStop())
                && same(a.getDefaultPriceQuantity(), b.getDefaultPriceQuantity())
                && a.getProfitTargetAmount() == b.getProfitTargetAmount()
                && a.getProfitTargetTicks() == b.getProfitTargetTicks()
                && a.getStopLossTicks() == b.getStopLossTicks()
                && a.getStopLossAmount() == b.getStopLossAmount()
                && same(a.getLimitQuantity(), b.getLimitQuantity())
                && same(a.getStopPriceQuantity(), b.getStopPriceQuantity())
                && a.getLimitPriceValue() == b.getLimitPriceValue()
                && same(a.getTrailingQuantity(), b.getTrailingQuantity())
                && same(a.getTrailingStopQuantity(), b.getTrailingStopQuantity())
                && same(a.getTrailingLimitQuantity(), b.getTrailingLimitQuantity())
                && a.getTrailingAmount() == b.getTrailingAmount();
    }

    /**
     * Two nulls are equal, a null and a non-null are not, otherwise equals on the first value
     * decides.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
