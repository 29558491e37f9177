/* Stand-in for XPopup (see com.lxj.xpopup.XPopup): the popup animations. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
