/*
 * Toolbar button built on ToolBar from an Action, an icon and text, optionally gated by a feature
 * rule. For a non-blank rule, a listener is registered with the application's feature catalog, and
 * unregister removes it. The inner button gets an active UI while the rule is enabled and a faded
 * one otherwise; refresh recomputes this. setEffectEnabled starts or stops a highlight effect
 * painted through an effect listener, then refreshes the layout.
 */
package jtoolbar;

import feature.selector.FeatureRule;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureListener;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.plaf.ButtonUI;

import jclient.AppContext;

import veldaren.JtsInsets;
import veldaren.plaf.ActiveButtonUI;
import veldaren.plaf.DisabledFadeUI;
import veldaren.plaf.DefaultButtonUI;
import veldaren.plaf.Flags;

import trader.common.SwingUtils;
import trader.common.TitleButtonIcon;

import obtator.veldaren.effect.ButtonEffect;
import obtator.veldaren.effect.EffectListener;

public class ToolbarButton2 extends ToolBar
{
    private static final Insets DEFAULT_PADDING  = new JtsInsets( 1, 1, 1, 1 );
    private static final Insets ALTERNATE_PADDING = new Insets( 1, 1, 2, 2);
    private ButtonEffect        effect           = new ButtonEffect( Flags.highlightColor(),  1, 2, 1, 3, 1, 1 );

    private Component           firstComponent;
    private Component           secondComponent;

    private final FeatureListener stateListener  = new ToolbarSelectorListener(this);
    private EffectListener        effectListener = new ButtonEffectPainter(this);

    /** Returns second component where present. */

    public Component getSecondComponent() {
        return this.secondComponent;
    }

    /** Returns optional first component. */

    public Component getFirstComponent() {
        return this.firstComponent;
    }


    /** Sets optional last component. */

    public void setSecondComponent( final Component    component ) {
        this.secondComponent = component;
    }

    /**
     * Sets optional first component.
     * @param component
     */

    public void setFirstComponent( final Component component ) {
        this.firstComponent = component;
    }

    public ToolbarButton2( final Action action, final TitleButtonIcon iconSource, final String text ) {
        // A blank rule means no feature gating and no listener registration.
        this( action, iconSource, text, FeatureCatalog.BlankEntry );
    }

    public ToolbarButton2( final Action action, final TitleButtonIcon iconSource, final String text, final FeatureRule    requiredFeature ) {
        // The icon is read from the source once here; the source itself is then stored through
        // setIconSource.
        this( action, iconSource.getIcon(), text, requiredFeature );
        setIconSource( iconSource );
    }

    public ToolbarButton2( final Action action, final Icon icon, final String text ) {
        this( action, icon, text, FeatureCatalog.BlankEntry );
    }

    public ToolbarButton2( final Action action, final Icon icon, final String text, final FeatureRule requiredFeature ) {
        super( action, requiredFeature );
        getButton().setIcon(icon);
        SwingUtils.setButtonText( getButton(), text );

        // Track changes for the required feature
        if( FeatureCatalog.BlankEntry != requiredFeature ) {
            // The check is by identity: only the exact BlankEntry instance skips registration.
            AppContext.current().features().addListener(this.stateListener);
        }

        updateButtonUI();
    }

    private void updateButtonUI() {
        // The rule is checked on every call, so refresh after a feature change switches between
        // the active and faded UI.
        getButton().setUI( (ButtonUI) ( AppContext.current().features().isEnabled( getRule() )
                           ? ActiveButtonUI.createUI(this) : DisabledFadeUI.createUI(this) ) );
    }

    @Override
    public void updateUI() {
        // Only the toolbar's own UI is reset here; the inner button's UI comes from
        // updateButtonUI.
        setUI( DefaultButtonUI.createUI( this ) );
    }

    protected Insets getDefaultPadding() {
        return DEFAULT_PADDING;
    }

    protected Insets getAlternatePadding() {
        return ALTERNATE_PADDING;
    }

    @Override
    public void setEnabled( final boolean enable ) {
        // Only the inner button is enabled or disabled; this call leaves the toolbar component's
        // own flag alone.
        getButton().setEnabled( enable );
    }

    // Starts or stops the button effect

    @Override
    public void setEffectEnabled( final boolean enable ) {

        if( enable ) {
            this.effect.start( this, this.effectListener );
            // In swap state the effect is stopped right after it starts.
            if( swapState )  this.effect.stop();
        }
        else {
            this.effect.stop();
        }

        // The layout is refreshed whether the effect was started or stopped.
        refreshLayout();
    }

    @Override
    public void unregister() {
        super.unregister();
        // Untrack changes for the required feature
        AppContext.current().features().removeListener(this.stateListener);
    }

    static void refresh( final ToolbarButton2 button) {
        button.updateButtonUI();
    }

}
