package com.evdatra.liangyuan.dialog;

/**
 * Listeners that the dialogs hand their events to.
 */
public class DialogListeners {

    public interface DismissListener {
        void onDismiss();
    }
}
