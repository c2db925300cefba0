package com.zenvafen.imageconverter.customcamera;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera screen: the presenter keeps the photo mode (single or stack) and the stacked photos
 * (their URI strings, oldest first); the view shows them.
 */
public interface CustomCameraContract {

    interface View {
        /**
         * The stack was dropped by a switch to single mode: hide its preview and controls.
         */
        void resetToSingleMode();

        void goToPreviewSlider(List<String> paths);
    }

    interface Presenter {
        void setView(View view);

        boolean isPhotoSingleMode();

        void changePhotoMode(boolean isSinglePhotoMode);

        void takePhotoToStack(String photoUri);

        /**
         * The stacked photos, as an ArrayList.
         */
        List<String> getStack();

        void setNewStack(ArrayList<String> stack);

        /**
         * True while the stack is empty, so the photo about to be added is the first one.
         */
        boolean isFirstPhotoOnStack();
    }
}
