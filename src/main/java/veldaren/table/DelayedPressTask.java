package veldaren.table;

public class DelayedPressTask {
}
