/*
 * Hotkey action that dispatches the event's selection to the event's hotkey handler, passing
 * itself as the SelectionHandler. In handle it registers an optional feature rule on the selected
 * ticker's context, then executes an ActionStub there. Enabled and checked state are recomputed
 * from selection snapshots: enabled when the selected orders match NEGATED_ALL, checked outside
 * the spread-trader context. Other classes read the topic through topicOf.
 */
package jclient;

import java.awt.event.ActionEvent;

import feature.selector.FeatureRule;

import pelbetec.HotkeyAction;
import pelbetec.InsufficientDataException;
import pelbetec.selection.ActionStateProvider;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionPredicate;
import pelbetec.selection.SelectionRules;
import pelbetec.selection.SelectionSet;
import pelbetec.selection.SelectionSnapshot;

import ji18n.Language;

import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.common.Topic;
import trader.common.hotkey.Hotkey;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.DescriptionTag;

class HotkeyTradeAction extends SimpleAction implements SelectionHandler, ActionStateProvider {
    /**
     * Set at construction; read in the shown code only through topicOf.
     */
    private final Topic topic;
    /**
     * Optional; when non-null, the rule is added to the ticker's features before every execution
     * in bindTo.
     */
    private final FeatureRule selector;

    /**
     * The label comes from looking up the given key through Language.a.
     */
    public HotkeyTradeAction(final String s, final Topic topic, final FeatureRule featureRule) {
        super(Language.a(s));
        this.topic = topic;
        this.selector = featureRule;
    }

    public HotkeyTradeAction(final DescriptionTag descriptionTag, final Topic topic, final FeatureRule featureRule) {
        super(descriptionTag);
        this.topic = topic;
        this.selector = featureRule;
    }

    @Override
    public void perform(final ActionEvent actionEvent) {
        final int i = ClientApp.controlFlag;
        final HotkeyHandler hotkeyHandler = HotkeyAction.getHotkeyHandler(actionEvent);
        if (i == 0) {
            if (hotkeyHandler != null) {
                try {
                    SelectionSet.ofEvent(actionEvent).dispatch(hotkeyHandler, this);
                    return;
                } catch (InsufficientDataException ex) {
                    StringUtils.debug(ex.toString());
                    if (i == 0) {
                        return;
                    }
                }
            }
            StringUtils.warn("can't find hotkey handler for [" + actionEvent + "}");
        }
    }

    public final void handle(final Hotkey hotkey, final Selection selection) {
        bindTo(selection.getTicker());
    }

    /**
     * The rule is added before execute is called, so it is already registered on the contract's
     * context when the stub is handed over.
     */
    private void bindTo(final Contract2 contract2) {
        if (selector != null) {
            contract2.getAppContext().getFeatures().add(this.selector);
        }
        contract2.execute(new ActionStub(this, contract2));
    }

    /**
     * Sets the enabled state first and the checked state second; both read the same snapshot.
     */
    public void updateState(final SelectionSnapshot selectionSnapshot) {
        updateEnabled(selectionSnapshot);
        applyState(selectionSnapshot);
    }

    private void updateEnabled(final SelectionSnapshot sSnapshot) {
        setEnabled(isEnabledFor(sSnapshot));
    }

    private void applyState(final SelectionSnapshot sSnapshot) {
        this.setChecked(this.isCheckedFor(sSnapshot));
    }

    public boolean isEnabledFor(final SelectionSnapshot selectionSnapshot) {
        return SelectionRules.matches(selectionSnapshot.getOrders(), SelectionPredicate.NEGATED_ALL);
    }

    public boolean isCheckedFor(final SelectionSnapshot selectionSnapshot) {
        return selectionSnapshot.getContext() != Context.SPREAD_TRADER;
    }

    static Topic topicOf(final HotkeyTradeAction action) {
        return action.topic;
    }

    /**
     * Holds the last value computed by isCheckedFor through updateState.
     */
    private boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
