/*
 * Edits the write-options layout as a config editor. createComponent builds a SectionLayout over
 * the config's layout and initComponent loads it. applyComponent commits the edits and saves the
 * layout, while cancelComponent discards them. Each of the last three calls casts its argument, so
 * it expects the component that createComponent returned.
 */
package feature.optionhedger.write;

import feature.configure.data_holders.layout.SectionLayout;

import javax.swing.JComponent;

import jclient.AppContext;

import jcolumn.Layout;

import belvalio.IContentProvider;

import trader.configuration.data.ConfigEditorBase;

class WriteOptionsEditor extends ConfigEditorBase {

    final WriteOptionsConfig config;

    WriteOptionsEditor(WriteOptionsConfig config, AppContext client, Layout layout) {
        super(client, layout);
        this.config = config;
    }

    @Override
    public JComponent createComponent(IContentProvider iContentProvider) {
        return new SectionLayout(config.getLayout());
    }

    @Override
    public void initComponent(JComponent jComponent) {
        ((SectionLayout) jComponent).load();
    }

    @Override
    public void applyComponent(JComponent jComponent) {
        ((SectionLayout) jComponent).onOk();
        // Saving comes after onOk so that the stored layout holds the values that were just
        // applied.
        config.getLayout().save();
    }

    @Override
    public void cancelComponent(JComponent jComponent) {
        ((SectionLayout) jComponent).cancel();
    }
}
