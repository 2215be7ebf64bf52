package ixnorel;

public class ItemAction {
}
