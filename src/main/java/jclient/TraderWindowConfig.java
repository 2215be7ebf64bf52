package jclient;

public class TraderWindowConfig {

}
