package belvalio;

public enum OrderWizardDisplayMode {
}
