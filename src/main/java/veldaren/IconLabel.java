package veldaren;

public class IconLabel {
}
