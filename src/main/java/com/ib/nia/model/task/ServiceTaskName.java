package com.ib.nia.model.task;

public class ServiceTaskName {
    public static class MdlPricing {
    }

    public static class MAMdlPricing {
    }
}
