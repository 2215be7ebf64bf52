package trader.alert.wizard;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.SwingUtilities;

import feature.wizard.WizardPanel;
import ji18n.Language;
import trader.alert.AlertFrame;
import trader.alert.data.Condition;
import trader.alert.data.ConditionList;
import trader.alert.detail.AlertDetailPanel;

/**
 * Builds the condition wizard of an alert: one section a condition that has one, the given
 * condition first. What the sections hold is written back to their conditions when the wizard
 * leaves its window.
 */
public class AlertWizardBuilder {

    public static WizardPanel build(ConditionList conditions, Condition first, boolean editable) {
        final List sections = new ArrayList();
        final List edited = new ArrayList();
        if (first != null) {
            edited.add(first);
        }
        for (int i = 0; conditions != null && i < conditions.size(); i++) {
            if (conditions.get(i) != first) {
                edited.add(conditions.get(i));
            }
        }
        WizardPanel wizard = new WizardPanel(Language.get("Alert_Conditions")) {
            private static final long serialVersionUID = 1L;

            @Override
            public void removeNotify() {
                for (int i = 0; i < sections.size(); i++) {
                    try {
                        ((ConditionSection) sections.get(i)).save((Condition) edited.get(i));
                    } catch (trader.common.TraderException e) {
                        // a price that is not a number is not taken: the condition keeps its price
                    }
                }
                // the alert window that opened the wizard shows its conditions again: the table, and the expression written from them
                Window dialog = SwingUtilities.getWindowAncestor(this);
                AlertDetailPanel panel = dialog != null && dialog.getOwner() instanceof AlertFrame ? ((AlertFrame) dialog.getOwner()).getSettings().getDetailPanel() : null;
                if (panel != null) {
                    panel.getConditionState().fireChanged();
                }
                super.removeNotify();
            }
        };
        wizard.getBodyPanel().setLayout(new BoxLayout(wizard.getBodyPanel(), BoxLayout.Y_AXIS));
        for (int i = 0; i < edited.size(); i++) {
            Condition condition = (Condition) edited.get(i);
            ConditionSection section = condition.createSection();
            if (section == null) {
                edited.remove(i--);
                continue;
            }
            section.load(condition, editable, null);
            sections.add(section);
            wizard.getBodyPanel().add(section);
        }
        return wizard;
    }
}
