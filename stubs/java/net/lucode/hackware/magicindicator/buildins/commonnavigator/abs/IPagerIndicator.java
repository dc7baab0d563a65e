// Stand-in for MagicIndicator's IPagerIndicator (the app returns none; no shared indicator is drawn).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
