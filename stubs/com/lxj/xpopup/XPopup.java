/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: popups shown in a Dialog window,
 * with the builder's options kept on the popup. Written from the app's calls.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean clickThrough;
        private boolean enableDrag = true;
        private boolean dismissOnTouchOutside = true;
        private PopupAnimation popupAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isClickThrough(boolean clickThrough) {
            this.clickThrough = clickThrough;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            this.enableDrag = enableDrag;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * Only dismissOnTouchOutside takes effect in this stub; the animation, drag and
         * click-through options are kept on the popup but never applied, unlike XPopup.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(clickThrough, enableDrag, dismissOnTouchOutside, popupAnimation);
            return popupView;
        }
    }
}
