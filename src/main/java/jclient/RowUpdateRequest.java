package jclient;

public class RowUpdateRequest {
}
