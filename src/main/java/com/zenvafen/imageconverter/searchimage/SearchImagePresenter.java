package com.zenvafen.imageconverter.searchimage;

/**
 * Passes each click straight to the matching view method, keeping only the view set at
 * construction; start is empty.
 */
public class SearchImagePresenter implements SearchImageContract.Presenter {

    private SearchImageContract.View view;

    public SearchImagePresenter(SearchImageContract.View view) {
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
    public void onClickedSearchImage() {
        view.launchSearchImage();
    }
}
