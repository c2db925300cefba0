package com.zenvafen.imageconverter.notification;

/**
 * Empty class with no members, so it adds no behaviour when loaded.
 */
public class FirebaseInstanceIDService {
}
