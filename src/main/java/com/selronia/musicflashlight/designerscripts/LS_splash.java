/*
 * Sets the scale rate, then stretches imageview1 over the whole screen, with left and top at zero
 * and the width and height passed in.
 */
package com.selronia.musicflashlight.designerscripts;

public class LS_splash{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("imageview1").vw.setLeft((int)(0d));
		views.get("imageview1").vw.setWidth((int)((1d * width) - (0d)));
		views.get("imageview1").vw.setTop((int)(0d));
		views.get("imageview1").vw.setHeight((int)((1d * height) - (0d)));

}
}
