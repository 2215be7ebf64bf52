package feature.configure.plugins.custom.section;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import ji18n.Language;

import trader.action.ActionException;
import trader.configuration.data.ConfigPage;

/**
 * A page of a section made of the configuration pages of a tool's settings (the chart windows',
 * the time and sales windows'): their panels one under the other, loaded from the settings and
 * stored back on apply.
 */
public class PagesSection extends GenericConfigNode {

    private final String tag;
    private final List pages;

    public PagesSection(GenericConfigNode parent, String tag, List pages) {
        super(parent, Language.a(tag));
        this.tag = tag;
        this.pages = pages;
    }

    @Override
    public String tagName() {
        return tag;
    }

    @Override
    protected ConfigRoot createGraphicNodePanel() {
        final List components = new ArrayList();
        ConfigRoot page = new ConfigRoot() {
            public void load() {
                for (int i = 0; i < pages.size(); i++) {
                    ((ConfigPage) pages.get(i)).loadValues((JComponent) components.get(i));
                }
            }

            public void save(boolean applyChanges) throws ConfigNodeAction {
                try {
                    for (int i = 0; i < pages.size(); i++) {
                        JComponent c = (JComponent) components.get(i);
                        ((ConfigPage) pages.get(i)).saveValues(c);
                        ((ConfigPage) pages.get(i)).save(c);
                    }
                } catch (ActionException e) {
                    throw new ConfigNodeAction(asNodeContext(), this, e.getMessage());
                }
                stored();
            }
        };
        for (int i = 0; i < pages.size(); i++) {
            JComponent c = ((ConfigPage) pages.get(i)).createComponent(null);
            components.add(c);
            page.add(c);
        }
        return page;
    }

    /**
     * The pages have stored their values; settings whose windows wait to hear of it tell them here.
     */
    protected void stored() {
    }
}
