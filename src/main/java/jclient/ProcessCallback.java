package jclient;

public interface ProcessCallback {

}
