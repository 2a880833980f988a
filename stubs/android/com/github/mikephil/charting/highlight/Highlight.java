/* Stand-in for MPAndroidChart 2.x, which no registry serves: a highlighted value (the stand-in highlights nothing). */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
