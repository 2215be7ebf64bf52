package jclient;

public interface ConfirmListener {
}
