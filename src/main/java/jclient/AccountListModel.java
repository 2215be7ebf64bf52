package jclient;

/** The session's pages (AccountInfo) by index, as the page list holds them (PageList). */
public abstract class AccountListModel {

    public abstract int size();

    public abstract AccountInfo get(int index);

    /** The codes of the session's accounts, as the server announced them (its account registry). */
    public java.util.List getItems() {
        return AppContext.getInstance().getAccountRegistry().names();
    }
}
