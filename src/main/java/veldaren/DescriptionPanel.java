package veldaren;

public class DescriptionPanel {
}
