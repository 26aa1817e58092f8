/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.core;

public class Screen extends com.solbelor.glengine.display.Screen {
}
