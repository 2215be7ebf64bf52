package jhelp;

public interface ActionRef {
}
