package com.zenvafen.imageconverter;

/**
 * Interfaz base para los presentadores.
 */
public interface BasePresenter {

    /**
     * Presenter entry point. The interface sets no calling order.
     */
    void start();
}
