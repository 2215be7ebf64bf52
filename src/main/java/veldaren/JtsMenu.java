package veldaren;

public class JtsMenu {
}
