/*
 * Holds the camera screen's mode flag and its stack of photo URI strings. The activity appends
 * photos with takePhotoToStack and reads them back with getStack. The view is optional: it is
 * called back only when a switch to single mode empties a non-empty stack.
 */
package com.zenvafen.imageconverter.customcamera;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts in single mode with an empty stack. Going back to single mode drops the stacked photos
 * (the files stay where they are).
 */
public class CustomCameraPresenter implements CustomCameraContract.Presenter {

    private CustomCameraContract.View view;
    private boolean photoSingleMode = true;
    private ArrayList<String> stack = new ArrayList<>();

    @Override
    public void setView(CustomCameraContract.View view) {
        this.view = view;
    }

    @Override
    public boolean isPhotoSingleMode() {
        return photoSingleMode;
    }

    @Override
    public void changePhotoMode(boolean isSinglePhotoMode) {
        photoSingleMode = isSinglePhotoMode;
        if (isSinglePhotoMode && !stack.isEmpty()) {
            stack.clear();
            if (view != null) {
                view.resetToSingleMode();
            }
        }
    }

    @Override
    public void takePhotoToStack(String photoUri) {
        stack.add(photoUri);
    }

    @Override
    public List<String> getStack() {
        // Returns the live list, not a copy, so a caller that changes it changes the stack.
        return stack;
    }

    @Override
    public void setNewStack(ArrayList<String> newStack) {
        // Copies the given list, so later changes to the caller's list do not reach the stack. A
        // null argument gives an empty stack.
        stack = newStack != null ? new ArrayList<>(newStack) : new ArrayList<>();
    }

    @Override
    public boolean isFirstPhotoOnStack() {
        return stack.isEmpty();
    }
}
