package com.zenvafen.imageconverter;

/**
 * Trigger class for data binding
 */
public class DataBindingTriggerClass {
}
