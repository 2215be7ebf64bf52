package jclient;

public class Contract {
}
