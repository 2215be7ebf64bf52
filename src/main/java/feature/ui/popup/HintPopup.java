package feature.ui.popup;

public class HintPopup {
}
