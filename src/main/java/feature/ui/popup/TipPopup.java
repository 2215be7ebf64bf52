package feature.ui.popup;

public class TipPopup {
}
