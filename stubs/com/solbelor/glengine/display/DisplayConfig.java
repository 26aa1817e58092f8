/* Stand-in for the maker's GL engine, which cannot be had (see README). */
package com.solbelor.glengine.display;

public class DisplayConfig extends Display {
}
