/*
 * Declares an empty class with no members or behaviour.
 */
package com.zenvafen.imageconverter;

public class DataBindingInfo {
}
