package feature.wizard;

public class WizardPanel {
    public WizardPanel(Object arg0) {
    }
}
