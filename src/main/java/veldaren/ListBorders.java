package veldaren;

public class ListBorders {
}
