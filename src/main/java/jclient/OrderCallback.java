package jclient;

public interface OrderCallback {

    void onOrder(Order arg0);
}
