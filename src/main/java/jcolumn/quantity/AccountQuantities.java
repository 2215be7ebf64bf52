package jcolumn.quantity;

public class AccountQuantities {
}
