/*
 * Pairs a number with its type; toString puts the type first, so ("555", "mobile") prints
 * "mobile:555".
 */
package com.calldorado.data;

public class Phone {

    private final String number;
    private final String type;

    /** @param type such as "mobile", or "unknown" */
    public Phone(String number, String type) {
        this.number = number;
        this.type = type;
    }

    public String ˋ() {
        return number;
    }

    public String ˊ() {
        return type;
    }

    @Override
    public String toString() {
        return type + ":" + number;
    }
}
