/*
 * Runnable that shows a long toast through Util.showToast when run, so it can be handed to
 * whatever thread or handler executes it.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.widget.Toast;

final class ToastTask implements Runnable {
    final  Context context;
    final String message;
    final  int duration;
     ToastTask(Context context,String message)
    {
        this.context=context;
        this.message=message;
        // The duration is fixed here because no constructor accepts another value.
        this.duration=Toast.LENGTH_LONG;
    }

    @Override
    public final void run() {
        Util.showToast(context,message,duration);
    }
}
