package ixnorel;

public class StoreFactory {
}
