package ixnorel.algo;

public interface AlgoHandler {
}
