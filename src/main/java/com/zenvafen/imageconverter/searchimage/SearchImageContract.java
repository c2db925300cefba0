/*
 * Splits the screen into view and presenter roles: the presenter receives the two clicks, and the
 * view closes or launches.
 */
package com.zenvafen.imageconverter.searchimage;

import com.zenvafen.imageconverter.BasePresenter;
import com.zenvafen.imageconverter.BaseView;

public interface SearchImageContract {

    interface View extends BaseView<Presenter> {

        void close();
        void launchSearchImage();

    }

    interface Presenter extends BasePresenter {

        void onClickedClose();
        void onClickedSearchImage();

    }

}
