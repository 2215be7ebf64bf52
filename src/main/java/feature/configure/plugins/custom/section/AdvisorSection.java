/*
 * A settings tree node for the advisor settings, shown with the ADVISOR icon under the tag
 * "Advisor". It also keeps a static flag. Both tag methods read that flag on entry, and each may
 * flip either the flag or AppFlags.enabled.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jclient.AppContext;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

import obtator.jutils.AppFlags;

public class AdvisorSection extends SettingsConfigNode {
	 
    /**
     * Static, so one value is shared by every instance and by applyTagTo.
     */
    public static boolean advisorFlag;

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.ADVISOR;
    }

    @Override
    public String tagName() {
        return "Advisor";
    }

    public AdvisorSection(GenericConfigNode parent) {
        super(parent, appContext().advisorSettings(), false);
    }

    public void applyTag(DescriptionTag tag) {
        // The toggle below is based on this entry value, not on what the field holds once apply
        // returns.
        boolean flagOnEntry = advisorFlag;
        appContext().configStore().apply(nodeFor(tag.text()).settings());
        // The flag flips only while AppFlags.enabled is set; for example, false on entry becomes
        // true.
        if (AppFlags.enabled) {
        	advisorFlag = !flagOnEntry;
        }
    }

    public static void applyTagTo(AppContext context, DescriptionTag tag) {
        boolean flagOnEntry = advisorFlag;
        // Stores the tag text under the key "Advisor" with the advisor config. AppFlags.enabled is
        // inverted only if advisorFlag was true on entry.
        context.configStore().store("Advisor", tag.text(), context.advisorConfig());
        if (flagOnEntry)
            AppFlags.enabled = !AppFlags.enabled;
    }
}
