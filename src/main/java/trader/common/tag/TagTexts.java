/*
 * Tags for the foreign exchange volume column's header text and its tooltip.
 */
package trader.common.tag;

/**
 * Column header texts.
 */
public class TagTexts {
    public static final Tag FX_VOLUME = new Tag("Fx_volume");
    public static final Tag FX_VOLUME_TIP = new Tag("Fx_volume_tip");
}
