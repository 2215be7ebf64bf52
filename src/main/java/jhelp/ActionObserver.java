package jhelp;

public interface ActionObserver {
}
