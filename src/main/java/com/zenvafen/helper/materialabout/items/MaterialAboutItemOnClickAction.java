package com.zenvafen.helper.materialabout.items;

/**
 * What a tap on an item does.
 */
public interface MaterialAboutItemOnClickAction {
    void onClick();
}
