package com.ib.nia.service;

public class ServiceClient {
}
