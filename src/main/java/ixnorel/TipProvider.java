package ixnorel;

public interface TipProvider {
}
