/*
 * Lays out the torch screen from width and height: imagetorch fills the screen, buttswitch is a
 * centred square and labinstant is a full-width band.
 */
package com.selronia.musicflashlight.designerscripts;

public class LS_torch{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("imagetorch").vw.setLeft((int)(0d));
		views.get("imagetorch").vw.setWidth((int)((1d * width) - (0d)));
		views.get("imagetorch").vw.setTop((int)(0d));
		views.get("imagetorch").vw.setHeight((int)((1d * height) - (0d)));
		// The side is 0.3*width, centred on the middle of the screen; width 1000 and height 2000
		// give left 350, top 850 and size 300.
		views.get("buttswitch").vw.setLeft((int)(0.35d * width));
		views.get("buttswitch").vw.setWidth((int)((0.65d * width) - (0.35d * width)));
		views.get("buttswitch").vw.setTop((int)((0.5d * height) - (0.15d * width)));
		views.get("buttswitch").vw.setHeight((int)(((0.5d * height) + (0.15d * width)) - ((0.5d * height) - (0.15d * width))));
		// labinstant spans the full width from 0.2 to 0.3 of height.
		views.get("labinstant").vw.setLeft((int)(0d));
		views.get("labinstant").vw.setWidth((int)((1d * width) - (0d)));
		views.get("labinstant").vw.setTop((int)(0.2d * height));
		views.get("labinstant").vw.setHeight((int)((0.3d * height) - (0.2d * height)));

}
}
