package jalrorio;

import jfix.ConidExchangePair;

public class ConidExchangeComboKey extends ConidExchangePair {
}
