package jtable.basic;

public class ResizeConfig {
}
