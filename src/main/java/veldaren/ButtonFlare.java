package veldaren;

public class ButtonFlare {
}
