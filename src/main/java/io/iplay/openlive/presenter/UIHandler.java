/*
 * Handler that holds its Context only weakly, so pending messages do not keep it alive.
 * getReference returns null once the Context is collected, and the cast to T is unchecked.
 */
package io.iplay.openlive.presenter;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class UIHandler<T extends Context> extends Handler {
    protected WeakReference<T> tWeakReference;

    public T getReference() {
        return tWeakReference.get();
    }

    public UIHandler(Context context) {
        tWeakReference = new WeakReference<T>((T) context);
    }
}
