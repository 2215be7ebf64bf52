package ia.gui;

public interface PopupMouseListener {
}
