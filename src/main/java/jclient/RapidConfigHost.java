package jclient;

public class RapidConfigHost {

}
