package jalrotor.models;

/**
 * Callbacks for the events of an account model.
 **/
interface ModelEvents {

	public abstract boolean containsAccount(String account);

	public abstract void setValue(String account, String tag, double amount);

	public abstract void removeAccount(String account);

}
