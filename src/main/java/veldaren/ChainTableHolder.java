package veldaren;

public class ChainTableHolder {
}
