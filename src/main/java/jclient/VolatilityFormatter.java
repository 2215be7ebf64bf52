package jclient;

public class VolatilityFormatter {

}
