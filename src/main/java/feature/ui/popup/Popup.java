package feature.ui.popup;

public class Popup {
}
