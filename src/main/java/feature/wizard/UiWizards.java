package feature.wizard;

public class UiWizards {
}
