package veldaren;

public class PostOnlyItem {
}
