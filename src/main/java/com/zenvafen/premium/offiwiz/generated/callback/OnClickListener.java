/*
 * Forwards each view click to one shared Listener, together with the source id fixed at
 * construction, so a single listener can tell which view was clicked.
 */
package com.zenvafen.premium.offiwiz.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener mListener;

  final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(android.view.View view) {
    this.mListener._internalCallbackOnClick(this.mSourceId, view);
  }

  public static interface Listener {
    void _internalCallbackOnClick(int sourceId, android.view.View view);
  }
}
