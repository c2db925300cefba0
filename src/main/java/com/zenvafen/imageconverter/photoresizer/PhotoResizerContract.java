/*
 * Defines the screen's view and presenter roles: the presenter takes the two clicks, and the view
 * closes or launches.
 */
package com.zenvafen.imageconverter.photoresizer;

import com.zenvafen.imageconverter.BasePresenter;
import com.zenvafen.imageconverter.BaseView;

public interface PhotoResizerContract {

    interface View extends BaseView<Presenter> {

        void close();
        void launchPhotoResizer();

    }

    interface Presenter extends BasePresenter {

        void onClickedClose();
        void onClickedPhotoResizer();

    }
}
