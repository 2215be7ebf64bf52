package feature.blotter;

/**
 * Told when an order ticket's popup is to be shown and when its status changed.
 */
public interface BlotterCallback {

	void onHandlePopup();

	void onHandleStatus();
}
