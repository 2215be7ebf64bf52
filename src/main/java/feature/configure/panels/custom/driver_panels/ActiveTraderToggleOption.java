/*
 * Connects a boolean option to the active-trader enabled flag of the client, which is reached
 * through the owning ActivePanelChoice. When the flag goes from on to off, it schedules a
 * follow-up task.
 */
package feature.configure.panels.custom.driver_panels;

import javax.swing.SwingUtilities;

import feature.configure.panels.generic.SettingOption;

class ActiveTraderToggleOption extends SettingOption {

    ActiveTraderToggleOption(ActivePanelChoice paramActivePanelChoice, String s) {
        super(s);
        owner = paramActivePanelChoice;
    }

    @Override
    protected Object getValue() {
        return (ActivePanelChoice.getClient(owner)).settings().activeTraderSettings().isEnabled();
    }

    /**
     * The old value is read before setEnabled runs. The queued DisableNoticeTask runs later on the
     * event thread, after the flag is already false. Turning the flag on, or turning off a flag
     * that is already off, queues nothing.
     */
    @Override
    protected void setValue(Object paramObject) {
        boolean flag = ((Boolean) paramObject).booleanValue();
        if(!flag) {
            boolean enabled = (ActivePanelChoice.getClient(owner)).settings().activeTraderSettings().isEnabled();
            // Switching off a setting that is on: follow up on the event thread
            if(enabled)
                SwingUtilities.invokeLater(new DisableNoticeTask(this));
        }
        (ActivePanelChoice.getClient(owner)).settings().activeTraderSettings().setEnabled(flag);
    }

    final ActivePanelChoice owner;
}
