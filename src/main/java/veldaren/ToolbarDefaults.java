package veldaren;

public class ToolbarDefaults {
}
