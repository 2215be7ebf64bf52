package ixnorel;

public class UpdateHandler {
}
