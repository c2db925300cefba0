/*
 * Copies the given cards into its own ArrayList, so the list does not follow later writes to the
 * caller's array. With no arguments it is empty, and getCards hands out the list itself.
 */
package com.zenvafen.helper.materialabout.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cards of the screen, in display order.
 */
public class MaterialAboutList {

    private final List<MaterialAboutCard> cards;

    public MaterialAboutList(MaterialAboutCard... cards) {
        this.cards = new ArrayList<>(Arrays.asList(cards));
    }

    public List<MaterialAboutCard> getCards() {
        return cards;
    }
}
