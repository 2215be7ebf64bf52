package jclient;

/** The session's pages (AccountInfo) by index, as the page list holds them (PageList). */
public abstract class AccountListModel {

    public abstract int size();

    public abstract AccountInfo get(int index);
}
