package jclient;

public class ImpliedVolInfo {
}
