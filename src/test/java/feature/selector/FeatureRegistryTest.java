/*
 * Exercises the feature gate in layers. FeatureRegistry holds on/off state and notifies listeners,
 * both global and per feature, including batched changes. Action classes are mapped to rules
 * through the static FeatureRegistry.register. FeatureGate and Features resolve those mappings to
 * ids and catalog features. RuleSet maps column ids to rules. FeatureSet decides expiry. The last
 * test runs a real alert action in a started AppContext and polls the window list for the refusal
 * dialog.
 */
package feature.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The feature gate: what is enabled, who is told of a change, which feature an action class needs,
 * and which columns a rule set turns off.
 */
class FeatureRegistryTest {

    /**
     * Records each event as "key=enabled", reading the feature's state when the event arrives, in
     * arrival order.
     */
    static class Recorder implements FeatureListener {
        final List keys = new ArrayList();

        public void featureChanged(FeatureChangeEvent event) {
            keys.add(event.getFeature().getKey() + "=" + event.getFeature().isEnabled());
        }
    }

    static class BaseAction {
    }

    static class DerivedAction extends BaseAction {
    }

    @Test
    void permissionsTurnFeaturesOffAndListenersAreTold() {
        FeatureRegistry registry = new FeatureRegistry();
        Recorder all = new Recorder();
        Recorder alerts = new Recorder();
        Recorder news = new Recorder();
        registry.addListener(all);
        // These two listeners are registered for a single feature each, unlike all, which hears
        // every feature.
        registry.addListener(FeatureCatalog.Alerts, alerts);
        registry.addListener(FeatureCatalog.News, news);

        assertTrue(registry.isEnabled(FeatureCatalog.Alerts));
        assertTrue(registry.isEnabled(FeatureCatalog.BlankEntry));
        // A null feature counts as enabled.
        assertTrue(registry.isEnabled(null));

        // With the arguments true, false this call turns Alerts off, as the following assertions
        // show. Only all and alerts hear of it.
        registry.setFeatureState(FeatureCatalog.Alerts, true, false);
        assertFalse(registry.isEnabled(FeatureCatalog.Alerts));
        assertFalse(registry.isEnabled(FeatureCatalog.ALERTS), "the alias names the same rule");
        assertEquals(List.of("Alerts=false"), all.keys);
        assertEquals(List.of("Alerts=false"), alerts.keys);
        assertTrue(news.keys.isEmpty());

        registry.setFeatureState(FeatureCatalog.Alerts, false, false);
        assertEquals(1, all.keys.size(), "no change, no event");

        registry.enable(FeatureCatalog.Alerts);
        assertTrue(registry.isEnabled(FeatureCatalog.Alerts));
        assertEquals(List.of("Alerts=false", "Alerts=true"), alerts.keys);

        // Once removed, alerts gets no more events. all still gets the third, "Alerts=false".
        registry.removeListener(alerts);
        registry.disable(FeatureCatalog.Alerts);
        assertEquals(2, alerts.keys.size());
        assertEquals(3, all.keys.size());
    }

    @Test
    void actionClassesNeedTheFeatureTheyOrTheirSuperclassWereRegisteredWith() {
        // Registered through the class, not an instance, so the new FeatureGate and Features built
        // below see this mapping.
        FeatureRegistry.register(BaseAction.class, FeatureCatalog.MarketScanner);
        // DerivedAction was never registered itself; it finds MarketScanner through its superclass
        // BaseAction.
        assertEquals(FeatureCatalog.MarketScanner, FeatureRegistry.requiredFor(DerivedAction.class));
        assertNull(FeatureRegistry.requiredFor(String.class));

        FeatureGate gate = new FeatureGate(new FeatureRegistry());
        // The gate gives the rule's name, a string, not the rule.
        assertEquals(FeatureCatalog.MarketScanner.getName(), gate.getRequiredFeatureId(DerivedAction.class, null));
        assertNull(gate.getRequiredFeatureId(Object.class, null));

        Features features = new Features();
        features.disable(FeatureCatalog.MarketScanner);
        assertFalse(features.getGate().isEnabled(new DerivedAction(), null), "a feature that is off refuses the action");
        assertTrue(features.getGate().isEnabled(new Object(), null), "an action that needs no feature runs");
        String id = features.getGate().getRequiredFeatureId(DerivedAction.class, null);
        // The id from the gate leads back through the catalog to the feature whose menu key equals
        // the rule's key.
        Feature feature = features.getCatalog().getFeature(id);
        assertEquals(FeatureCatalog.MarketScanner.getKey(), feature.getInfo().getMenuKey());
        features.enable(FeatureCatalog.MarketScanner);
        assertTrue(features.getGate().isEnabled(new DerivedAction(), null));

        // the refusal names the rule the action needs; the DMM rule has a key of its own
        assertEquals(FeatureCatalog.Dmm, FeatureSet.ruleFor(FeatureCatalog.Dmm.getKey()));
        FeatureRegistry.register(CalendarAction.class, FeatureCatalog.CompanyCalendar);
        // The catalog is asked for both Dmm and CompanyCalendar first. The id lookup must then
        // give the CompanyCalendar feature, not the Dmm one.
        features.getCatalog().getFeature(FeatureCatalog.Dmm);
        features.getCatalog().getFeature(FeatureCatalog.CompanyCalendar);
        id = features.getGate().getRequiredFeatureId(CalendarAction.class, null);
        assertEquals(FeatureCatalog.CompanyCalendar, features.getCatalog().getFeature(id).getRule());
    }

    static class CalendarAction {
    }

    @Test
    void ruleSetsDisableTheColumnsOfFeaturesThatAreOff() {
        FeatureRegistry registry = new FeatureRegistry();
        RuleSet rules = new RuleSet();
        // Column 530 gets the DeepData rule; column 1 is given no rule.
        rules.addRule(530, FeatureCatalog.DeepData);

        assertFalse(rules.isDisabled(registry, 530));
        assertTrue(rules.allowsSort(registry, 530));
        assertFalse(rules.isDisabled(registry, 1), "a column without a rule is never disabled");
        // A column with no rule is not disabled, yet it is not sortable either.
        assertFalse(rules.allowsSort(registry, 1));

        registry.disable(FeatureCatalog.DeepData);
        assertTrue(rules.isDisabled(registry, 530));
        // With DeepData off, column 530 is disabled and can no longer be sorted.
        assertFalse(rules.allowsSort(registry, 530));
        assertEquals(FeatureCatalog.DeepData, rules.ruleFor(530));
    }

    @Test
    void aFeatureExpiresAtTheEndOfItsSubscriptionOrWhenItIsOff() {
        FeatureSet set = new FeatureSet(new FeatureRegistry());
        Feature feature = new Feature(FeatureCatalog.DeepData);
        feature.setActive(true, true);
        // A fixed instant, so the test does not depend on the clock. 86,400,000 ms added below is
        // exactly one day.
        java.util.Date now = new java.util.Date(1_000_000_000_000L);
        assertFalse(set.isExpired(feature, now), "no end date: in force");
        feature.setExpiry(new java.util.Date(now.getTime() + 86_400_000L));
        assertFalse(set.isExpired(feature, now));
        feature.setExpiry(now);
        assertTrue(set.isExpired(feature, now), "the end date itself is past the subscription");
        feature.setExpiry(new java.util.Date(now.getTime() + 86_400_000L));
        feature.setEnabled(false);
        // setEnabled is followed by commit, and the check is made only after the commit.
        feature.commit();
        assertTrue(set.isExpired(feature, now), "a feature that is off is not in force");
    }

    @Test
    void changesMadeInABatchAreToldOnceWhenTheOutermostBatchEnds() {
        FeatureRegistry registry = new FeatureRegistry();
        Recorder all = new Recorder();
        registry.addListener(all);

        // Two nested begins: events are held until the matching second endUpdate.
        registry.beginUpdate();
        registry.beginUpdate();
        registry.disable(FeatureCatalog.Alerts);
        registry.disable(FeatureCatalog.News);
        // Alerts ends where it started, but it is still reported once, with its final state, ahead
        // of News, which changed after it.
        registry.enable(FeatureCatalog.Alerts);
        registry.endUpdate();
        assertTrue(all.keys.isEmpty(), "an inner batch end tells no one");
        registry.endUpdate();
        assertEquals(List.of("Alerts=true", "News=false"), all.keys);

        registry.disable(FeatureCatalog.Alerts);
        // Third entry: outside a batch, the change is reported at once.
        assertEquals(3, all.keys.size(), "outside a batch a change is told at once");
    }

    /** The ticker menu's alert action with its feature off: the action's gate shows the refusal instead. */
    @Test
    void aMenuActionWhoseFeatureIsOffIsRefused() throws Exception {
        // The action is created on the event thread after Alerts is turned off in this context's
        // registry.
        final jclient.AppContext context = jclient.AppContextTest.freshContext();
        final trader.action.TradeAction[] alert = new trader.action.TradeAction[1];
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            context.start();
            context.getFeatureRegistry().disable(FeatureCatalog.Alerts);
            alert[0] = trader.alert.action.ShowOrNewAlertHotkey.ACTION.createAction(context.getHotkeyMgr());
        });
        // invokeLater leaves the test thread free to poll for the dialog while the action runs on
        // the event thread.
        javax.swing.SwingUtilities.invokeLater(() -> alert[0].actionPerformed(new java.awt.event.ActionEvent(jclient.AppContext.getMainFrame(), 0, "")));
        java.awt.Window refusal = null;
        // Polls the open windows up to 100 times, 50 ms apart, about 5 seconds in all, for a
        // showing JDialog with that title.
        for (int i = 0; i < 100 && refusal == null; i++) {
            Thread.sleep(50);
            for (java.awt.Window w : java.awt.Window.getWindows())
                if (w.isShowing() && w instanceof javax.swing.JDialog && "Disabled_Functionality".equals(((javax.swing.JDialog) w).getTitle()))
                    refusal = w;
        }
        // A found dialog is disposed before the assertion, so it is closed whether the test passes
        // or fails.
        if (refusal != null)
            javax.swing.SwingUtilities.invokeAndWait(refusal::dispose);
        assertTrue(refusal != null, "the feature's refusal is not shown");
    }
}
