package jfix;

public class SecDefRequest {
}
