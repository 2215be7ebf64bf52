package jclient.action;

public class PricingSettings {
}
