/*
 * Adapts the layout settings editor to a SectionLayout built on the config's default layout. The
 * settings framework creates the editor and then loads, applies or cancels it through the
 * SectionLayout's own load, onOk and cancel. Each of these casts its argument, so they accept only
 * components that createEditor produced.
 */
package feature.optionhedger.rollover;

import feature.configure.data_holders.layout.SectionLayout;

import javax.swing.JComponent;

import jclient.AppContext;

import jcolumn.Layout;

import belvalio.IContentProvider;

import trader.configuration.data.LayoutSettingsEditor;

class RolloverConfigEditor extends LayoutSettingsEditor {
    final RolloverOptionsConfig config;

    RolloverConfigEditor(final RolloverOptionsConfig config, final AppContext ctx, final Layout defaultLayout) {
        super(ctx, defaultLayout);
        this.config = config;
    }

    @Override
    public JComponent createEditor(final IContentProvider contentProvider) {
        return new SectionLayout(config.getDefaultLayout());
    }

    @Override
    public void loadEditor(final JComponent editor) {
        ((SectionLayout)editor).load();
    }

    @Override
    public void applyEditor(final JComponent c) {
        ((SectionLayout)c).onOk();
        // Saved after onOk, so the save sees whatever onOk changed in the layout.
        config.getDefaultLayout().save();
    }

    @Override
    public void cancelEditor(final JComponent editor) {
        ((SectionLayout)editor).cancel();
    }
}
