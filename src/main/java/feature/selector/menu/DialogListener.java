package feature.selector.menu;

public interface DialogListener {
}
