package com.solbelor.birdrush.menu;

/** What tests read of ResultScreen's package-visible sprites. */
public final class MenuAccess {
    public static boolean musicOffShown() {
        return ResultScreen.musicOffIcon.isVisible() && !ResultScreen.musicOnIcon.isVisible();
    }
}
