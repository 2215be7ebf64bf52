package feature.selector;

public interface PopupProvider {
}
