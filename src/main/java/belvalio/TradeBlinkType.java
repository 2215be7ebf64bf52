/*
 * Blink modes for trades, held as three shared instances: ALWAYS, ON_WINDOW_CLOSED and NEVER. Each
 * can build a menu action that stores it in the given settings and refreshes the blink manager.
 * addRadioItems builds one radio item per type in a button group and selects the one the settings
 * hold.
 */
package belvalio;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;

import ji18n.Language;

import jclient.AppContext;

import jxmlable.DontObfuscate;

import trader.action.TradeAction;

public abstract class TradeBlinkType implements DontObfuscate {
    /**
     * Selection in addRadioItems compares by identity, so a stored blink type is shown as selected
     * only if it is one of these instances.
     */
    public static final TradeBlinkType ALWAYS = new AlwaysBlinkType();
    public static final TradeBlinkType ON_WINDOW_CLOSED = new ClosedBlinkType();
    public static final TradeBlinkType NEVER = new NeverBlinkType();

    public abstract boolean isBlinking();

    /**
     * Whether this type blinks at all; same as isBlinking.
     */
    public boolean isEnabled() {
        return isBlinking();
    }

    public TradeAction createAction(final IBlinkTypeSettings settings) {
        return new TradeAction(Language.getString(m_tag)) {
            @Override
            public void onAction(ActionEvent e) {
                // Stores the choice first, then refreshes the blink manager so it takes effect.
                settings.setBlinkType(TradeBlinkType.this);
                AppContext.getInstance().getTradeManager().getBlinkManager().refresh();
            }
        };
    }

    /**
     * Key for the action label. It is marked transient, so mechanisms that honor that keyword
     * leave it out of the saved state. An instance built through the no-arg constructor has no
     * tag.
     */
    private transient String m_tag;

    public TradeBlinkType() {
    }

    protected TradeBlinkType(String tag) {
        m_tag = tag;
    }

    public static void addRadioItems(Container parent, IBlinkTypeSettings blinkSettings) {
        // The group keeps the items mutually exclusive.
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < TYPES.length; i++) {
            JRadioButtonMenuItem item = TYPES[i].createAction(blinkSettings).createRadioMenuItem();
            parent.add(item);
            group.add(item);
            
            item.setSelected(TYPES[i] == blinkSettings.getBlinkType());
            
            // With the flag on, only the first type, ALWAYS, is added.
            if (Settings.bypassFlag) {
                break;
            }
        }
    }

    /**
     * Menu order of the radio items.
     */
    private static final TradeBlinkType[] TYPES = new TradeBlinkType[] { 
        TradeBlinkType.ALWAYS,
        TradeBlinkType.ON_WINDOW_CLOSED, 
        TradeBlinkType.NEVER 
    };
}
