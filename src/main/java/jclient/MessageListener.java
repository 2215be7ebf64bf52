package jclient;

/** Told the body of each answer to a request it was given with (a schedule request's XML, say). */
public interface MessageListener {
    void onMessage(String xml, AppContext application);
}
