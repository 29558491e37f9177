/* Stand-in for MagicIndicator (see net.lucode.hackware.magicindicator.MagicIndicator): the mark under the selected tab. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /** The tab title views, and which of them is selected. */
    void onPageSelected(List<View> titles, int index);
}
