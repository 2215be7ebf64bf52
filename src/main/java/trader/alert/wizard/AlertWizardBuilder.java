package trader.alert.wizard;

public class AlertWizardBuilder {
}
