package ixnorel;

public class MenuController {
}
