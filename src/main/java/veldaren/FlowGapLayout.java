package veldaren;

public class FlowGapLayout {
}
