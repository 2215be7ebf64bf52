package veldaren;

public class LoadingPanel {
}
