package jclient;

public interface ComboRowFactory {
}
