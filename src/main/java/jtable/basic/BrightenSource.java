package jtable.basic;

public class BrightenSource {
}
