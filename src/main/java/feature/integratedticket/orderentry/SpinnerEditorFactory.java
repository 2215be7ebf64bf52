/*
 * A number spinner for the order fields panel. Whatever the model, its editor is an
 * OrderSpinnerEditor built from this spinner with the SPINNER_EDITOR tag, and the owning panel is
 * held in a package-visible field.
 */
package feature.integratedticket.orderentry;

import javax.swing.JComponent;
import javax.swing.SpinnerModel;

import veldaren.spinner.NumberSpinner;
import veldaren.spinner.SpinnerConfig;

import trader.common.tag.TagConstants;

class SpinnerEditorFactory extends NumberSpinner {

    final OrderFieldsPanel owner;

    SpinnerEditorFactory(OrderFieldsPanel owner, SpinnerConfig model) {
        super(model);
        this.owner = owner;
    }

    @Override
    protected JComponent createEditor(SpinnerModel model) {
        return new OrderSpinnerEditor(this, TagConstants.SPINNER_EDITOR);
    }
}
