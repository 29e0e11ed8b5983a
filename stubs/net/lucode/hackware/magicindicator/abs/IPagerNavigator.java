// Stand-in for net.lucode.hackware.magicindicator.abs.IPagerNavigator (not served by any registry
// here): what a MagicIndicator asks of the navigator it hosts.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Called once the navigator has been added to its MagicIndicator: build the views here. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
