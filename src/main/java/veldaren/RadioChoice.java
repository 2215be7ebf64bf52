package veldaren;

public class RadioChoice {
}
