/*
 * Lays out the style options vertically under a group border, with glue below them that keeps them
 * at the top.
 */
package feature.configure.panels.custom.driver_panels;

import javax.swing.Box;
import javax.swing.BoxLayout;

import feature.configure.panels.generic.SettingsPanel;

import trader.common.UiFactory;

import obtator.trader.common.traverse.Visitor;

public class StyleSettingsPanel extends SettingsPanel {

    public StyleSettingsPanel() {
        setBorder(UiFactory.groupBorder("Style_Settings"));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        addGroup(new TitlePaneOptionsPanel(this));
        add(Box.createVerticalGlue());
    }

    /**
     * Two shared visitors: WindowVisibilityOption runs the first one on each window when the style
     * is turned on, and the second one when it is turned off.
     */
    public static final Visitor sharedTraverseFirst = new StyleOnVisitor();
    public static final Visitor sharedTraverseSecond = new StyleOffVisitor();
}
