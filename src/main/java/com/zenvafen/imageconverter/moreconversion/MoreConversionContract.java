/*
 * Pairs the view and presenter of the more-conversions screen: each Presenter click handler has a
 * matching View action, either close or one of the four launch methods.
 */
package com.zenvafen.imageconverter.moreconversion;

import com.zenvafen.imageconverter.BasePresenter;
import com.zenvafen.imageconverter.BaseView;

public interface MoreConversionContract {
    interface View extends BaseView<Presenter>{
        void close();

        void launchPdfConverter();

        void launchMusicConverter();

        void launchVideoConverter();

        void launchUniversalConverter();
    }

    interface Presenter extends BasePresenter{
        void onClickedClose();

        void onClickedPdfConverter();

        void onClickedMusicConverter();

        void onClickedVideoConverter();

        void onClickedUniversalConverter();
    }
}
