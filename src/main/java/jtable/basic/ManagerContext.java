package jtable.basic;

public class ManagerContext {
}
