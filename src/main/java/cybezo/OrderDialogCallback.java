package cybezo;

public interface OrderDialogCallback {
}
