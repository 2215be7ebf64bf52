package veldaren;

public interface TipProvider {
}
