package jtable.basic;

public class ActiveListener {
}
