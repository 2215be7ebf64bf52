package ixnorel;

public class ManagedAccount {
}
