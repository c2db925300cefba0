/*
 * Forwards each click to the matching view method, keeping only the view given at construction;
 * start does nothing.
 */
package com.zenvafen.imageconverter.photoresizer;

public class PhotoResizerPresenter implements PhotoResizerContract.Presenter {

    private PhotoResizerContract.View view;

    public PhotoResizerPresenter(PhotoResizerContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onClickedClose() {
        view.close();
    }

    @Override
    public void onClickedPhotoResizer() {
        view.launchPhotoResizer();
    }
}
