/*
 * Forwards each click straight to the matching View method, with no state or checks of its own;
 * start does nothing.
 */
package com.zenvafen.imageconverter.moreconversion;

public class MoreConversionPresenter implements MoreConversionContract.Presenter {

    /**
     * Held for the presenter's lifetime; if null is passed in, every click handler throws
     * NullPointerException.
     */
    private MoreConversionContract.View v;

    public MoreConversionPresenter(MoreConversionContract.View v) {
        this.v = v;
    }

    @Override
    public void start() {

    }

    @Override
    public void onClickedClose() {
        v.close();
    }

    @Override
    public void onClickedPdfConverter() {
        v.launchPdfConverter();
    }

    @Override
    public void onClickedMusicConverter() {
        v.launchMusicConverter();
    }

    @Override
    public void onClickedVideoConverter() {
        v.launchVideoConverter();
    }

    @Override
    public void onClickedUniversalConverter() {
        v.launchUniversalConverter();
    }
}
