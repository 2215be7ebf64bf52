package jclient;

public class OrderFilters {

}
