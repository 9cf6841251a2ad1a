package com.calldorado.data;

import java.util.List;

/**
 * A reply about a caller: the items found for the number.
 */
public class Search {

    private final List<Item> items;

    public Search(List<Item> items) {
        this.items = items;
    }

    public List<Item> ˎ() {
        return items;
    }

    /** @return the first item of the search */
    public static Item ˊ(Search search) {
        // Throws IndexOutOfBoundsException when the search has no items.
        return search.items.get(0);
    }

    @Override
    public String toString() {
        return "Search{items=" + items + '}';
    }
}
