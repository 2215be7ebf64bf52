package jclient;

public class PriceRecord extends Record {
}
