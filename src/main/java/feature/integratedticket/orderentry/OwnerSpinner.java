/*
 * Spinner over a choice model that keeps a reference to its SpinnerHost. Its editor is a labeled
 * spinner editor built with this spinner in both roles and the spinner label tag.
 */
package feature.integratedticket.orderentry;

import javax.swing.JComponent;
import javax.swing.SpinnerModel;

import veldaren.spinner.BaseSpinner;
import veldaren.spinner.ChoiceModel;
import trader.common.tag.TagConstants;

class OwnerSpinner extends BaseSpinner {

    final SpinnerHost owner;

    OwnerSpinner(final SpinnerHost owner, ChoiceModel model) {
        super(model);
        this.owner = owner;
    }

    @Override
    protected JComponent createEditor(SpinnerModel model) {
        return new LabeledSpinnerEditor(this, this, TagConstants.SPINNER_LABEL);
    }

}
