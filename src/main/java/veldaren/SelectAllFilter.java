package veldaren;

public class SelectAllFilter {
}
