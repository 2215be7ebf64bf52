package jtable.basic;

public class ContentRefreshTask {
}
