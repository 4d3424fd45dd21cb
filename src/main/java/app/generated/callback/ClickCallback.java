package app.generated.callback;

import android.view.View;

/**
 * Click listener of a binding (normally written by the Android build): it passes the click on to the
 * binding with the source id it was made with.
 */
public final class ClickCallback implements View.OnClickListener {

    /**
     * The listener is held strongly, so the view keeps the binding reachable while this callback
     * is set.
     */
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        // sourceId lets one listener tell apart the views that share it.
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
