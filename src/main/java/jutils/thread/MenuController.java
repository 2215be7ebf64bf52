package jutils.thread;

public class MenuController {
}
