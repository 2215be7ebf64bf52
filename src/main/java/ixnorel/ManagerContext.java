package ixnorel;

public class ManagerContext {
}
