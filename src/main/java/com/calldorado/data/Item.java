package com.calldorado.data;

import java.util.List;

/**
 * One caller found by a search, and the source that found it.
 */
public class Item {

    private final String name;
    private final List<Phone> phones;
    private final List<Address> addresses;
    private final String source;
    private final String sourceLink;

    /**
     * @param source "contact" or "contacts" for the address book, "" for none, else another
     *               source's name
     * @param sourceLink that source's link, may be null
     */
    public Item(String name, List<Phone> phones, List<Address> addresses, String source, String sourceLink) {
        this.name = name;
        this.phones = phones;
        this.addresses = addresses;
        this.source = source;
        this.sourceLink = sourceLink;
    }

    public String ˎ() {
        return name;
    }

    public List<Phone> ι() {
        return phones;
    }

    /** Whether the item carries addresses. */
    public boolean ˑ() {
        // addresses must not be null, or this throws NullPointerException.
        return !addresses.isEmpty();
    }

    public List<Address> ͺ() {
        return addresses;
    }

    public String ᐝ() {
        return source;
    }

    public String ʼ() {
        return sourceLink;
    }

    @Override
    public String toString() {
        return "Item{name=" + name + ", phones=" + phones + ", addresses=" + addresses
                + ", source=" + source + ", sourceLink=" + sourceLink + '}';
    }
}
