package jclient;

public interface SecTypeCallback {

    void onSecType(Object arg0);
}
