/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.scene;

public final class Director {
    private static Scene scene;

    public static void setScene(Scene scene) {
        Director.scene = scene;
    }

    public static Scene getScene() {
        return scene;
    }
}
