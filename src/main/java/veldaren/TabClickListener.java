package veldaren;

public class TabClickListener {
}
