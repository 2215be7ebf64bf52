package jtable.basic;

public class DefaultClick implements Runnable {
}
