package ixnorel;

public class ApiErrors {
}
