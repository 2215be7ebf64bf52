package jclient;

public class MenuController {
}
