/*
 * Order panel section with two precautionary price fields, ticks and percent. The fields are
 * active only when the session model is FULL and the order is allowed. onActionChanged enables or
 * disables both fields, and for action 4 it fills blank fields from the context's order defaults.
 * validateInput and applyToForm return at once when the feature is off, so disabled fields never
 * reach the form.
 */
package trader.order.entry;

import norrivio.attribs.PricePrecautionaryPct;
import norrivio.attribs.PricePrecautionaryTicks;
import norrivio.components.AttributeField;

import java.awt.Component;

import jibtypes.ModelType;

import belvalio.OrderDefault;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.TraderException;
import trader.common.composite.ComponentElement;
import trader.common.document.DocumentFactory;
import trader.common.tag.DescriptionTag;

public class PrecautionarySettingsPanel extends BaseOrderPanel {

	private static final DescriptionTag settingsTag = new DescriptionTag("Precautionary_Settings");
	public static final ComponentElement precautionarySettings = new ComponentElement("precautionary_settings", settingsTag.getTagName(), settingsTag.getTagName());

	private AttributeField pctField = new AttributeField(PricePrecautionaryPct.INSTANCE);
	private AttributeField ticksField = new AttributeField(PricePrecautionaryTicks.INSTANCE);

	public PrecautionarySettingsPanel(OrderDialog dialog) {
		super(dialog, precautionarySettings);

		// Both fields get the same DocumentFactory flags and differ only in the first argument: 6
		// for percent and 5 for ticks.
		this.pctField.setDocument(new DocumentFactory(6, false, false, true));
		this.ticksField.setDocument(new DocumentFactory(5, false, false, true));

		// Ticks is laid out before percent, with glue between them.
		getContentPanel().add(wrap(ticksField));
		getContentPanel().add(SwingUtils.createGlue());
		getContentPanel().add(wrap(pctField));
	}

	@Override
	public void refreshValues() {
		this.pctField.update(getOrderForm(), getOrderContext());
		this.ticksField.update(getOrderForm(), getOrderContext());
	}

	@Override
	public void onActionChanged(int action) {
		// Enabled only when both the precautionary check and isEnabledForOrder return true.
		boolean visible = isPrecautionaryEnabled() ? isEnabledForOrder() : false;

		setComponentEnabled((Component) this.pctField, visible);
		setComponentEnabled((Component) this.ticksField, visible);

		// Defaults are applied only when the fields have just been enabled and the action code
		// equals 4.
		if(visible && action == 4)
			applyDefaults();
	}

	private void applyDefaults() {
		OrderDefault defaults = getOrderContext().getDefaults();

		if(defaults != null) {
			// A field gets its default only if its current value is blank, so text the user typed
			// is never overwritten.
			if(StringUtils.isBlank(ticksField.getValue(getOrderForm(), getOrderContext()))) {
				int limit = defaults.getPrecautionaryTicks();

				// A ticks default of zero, a negative value or Integer.MAX_VALUE is skipped. For
				// example, a default of 3 writes "3", while MAX_VALUE leaves the field blank.
				if(limit > 0 && limit != Integer.MAX_VALUE)
					ticksField.setText(limit + "");
			}
			// The percent default is written as given, without any range check.
			if(StringUtils.isBlank(pctField.getValue(getOrderForm(), getOrderContext())))
				pctField.setText(defaults.getPrecautionaryPct());
		}
	}

	@Override
	public void validateInput() throws TraderException {
		// With the feature off, no validation runs, so leftover text in disabled fields cannot
		// raise a TraderException.
		if(!isPrecautionaryEnabled())
			return;
		pctField.validate(getOrderContext(), getOrder(), getSnapshot(), getSettings());
		ticksField.validate(getOrderContext(), getOrder(), getSnapshot(), getSettings());
	}

	@Override
	public void applyToForm() throws TraderException {
		if(!isPrecautionaryEnabled())
			return;
		pctField.applyTo(getOrderContext(), getOrderForm());
		ticksField.applyTo(getOrderContext(), getOrderForm());
	}

	private boolean isPrecautionaryEnabled() {
		// Both conditions must hold: a FULL session model and an allowed order.
		if(getApp().getSession().getModel().getType() == ModelType.FULL) {
			if(getOrder().isAllowed())
				return true;
		}
		return false;
	}
}
