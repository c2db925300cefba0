package com.zenvafen.imageconverter;

/**
 * Interfaz Base de las vistas.
 *
 * @param <T> Tipo de Presentador.
 */
public interface BaseView<T> {

    /**
     * Links a view to its presenter of type T.
     */
    void setPresenter(T presenter);
}
