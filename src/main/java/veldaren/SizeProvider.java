package veldaren;

public interface SizeProvider {
}
