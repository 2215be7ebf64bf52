package belvalio;

public class OrderWizardSettings {
}
