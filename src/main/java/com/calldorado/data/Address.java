/*
 * Holds a caller's city and country; toString joins them as "city, country", and a null field
 * prints as "null".
 */
package com.calldorado.data;

public class Address {

    private final String city;
    private final String country;

    public Address(String city, String country) {
        this.city = city;
        this.country = country;
    }

    public String ˎ() {
        return city;
    }

    public String ʻ() {
        return country;
    }

    @Override
    public String toString() {
        return city + ", " + country;
    }
}
