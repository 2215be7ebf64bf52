package ixnorel;

public class ChainTableHolder {
}
