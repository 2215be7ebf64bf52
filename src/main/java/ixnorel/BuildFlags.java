package ixnorel;

public class BuildFlags extends ChainTableHolder {
}
