package jclient;

public interface OrderFilter2 {

}
