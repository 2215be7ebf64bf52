package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jclient.AppContext;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

import obtator.jutils.AppFlags;

/**
 * Configuration node for the advisor settings, with helpers that apply or store a tagged
 * configuration.
 */
public class AdvisorSection extends SettingsConfigNode {
	 
    public static boolean advisorFlag;

    @Override
    public TitleButtonIcon icon(JTree jtree, boolean flag) {
        return IconRegistry.ADVISOR;
    }

    @Override
    public String tagName() {
        return "Advisor";
    }

    public AdvisorSection(GenericConfigNode parent) {
        // The trailing false is passed through unchanged to the base node.
        super(parent, appContext().advisorSettings(), false);
    }

    public void applyTag(DescriptionTag descriptiontag) {
        // The flag is read before the store is applied, so the toggle below flips the value seen
        // on entry.
        boolean flag = advisorFlag;
        appContext().configStore().apply(nodeFor(descriptiontag.text()).settings());
        // advisorFlag flips only while AppFlags.enabled is set; otherwise it keeps its earlier
        // value.
        if (AppFlags.enabled) {
        	advisorFlag = !flag;
        }
    }

    public static void applyTagTo(AppContext appcontext, DescriptionTag descriptiontag) {
        // Captured before storing; when it is set, AppFlags.enabled is inverted after the config
        // is stored under the "Advisor" key.
        boolean flag = advisorFlag;
        appcontext.configStore().store("Advisor", descriptiontag.text(), appcontext.advisorConfig());
        if (flag)
            AppFlags.enabled = !AppFlags.enabled;
    }
}
