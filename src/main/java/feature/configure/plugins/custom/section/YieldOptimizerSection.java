/*
 * A settings tree node for the trader settings' maximizer config, shown with the YIELD_OPTIMIZER
 * icon. Two custom field nodes, for the primary and secondary yield optimizer layouts, are added
 * as its children.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import feature.configure.plugins.custom.CustomFieldNode;
import feature.yieldoptimizer.YieldOptimizerLayouts;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

public class YieldOptimizerSection extends SettingsConfigNode {

    /**
     * Filled by the static initializer from the YIELD_OPTIMIZER key. The constructor here does not
     * read it.
     */
    public static String yieldTag;

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.YIELD_OPTIMIZER;
    }

    @Override
    public String tagName() {
        return "Yield_Optimizer";
    }

    @Override
    public String description() {
        return yieldOptimizerDesc;
    }

    public YieldOptimizerSection(GenericConfigNode parent) {
        super(parent, appContext().getSettings().getTraderSettings().getMaximizerConfig(), false);
        // These nodes go through addChild rather than addPanel, each with its own tag key. Primary
        // is added before secondary.
        addChild(new CustomFieldNode(this, YieldOptimizerLayouts.PRIMARY_LAYOUT, TagConstants.YIELD_PRIMARY_LAYOUT.key()));
        addChild(new CustomFieldNode(this, YieldOptimizerLayouts.SECONDARY_LAYOUT, TagConstants.YIELD_SECONDARY_LAYOUT.key()));
    }

    static {
        yieldTag = TagConstants.YIELD_OPTIMIZER.key();
    }
}
