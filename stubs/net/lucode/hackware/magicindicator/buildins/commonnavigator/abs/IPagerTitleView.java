/* Stand-in for MagicIndicator (see net.lucode.hackware.magicindicator.MagicIndicator): a tab title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
