/*
 * Lays out the main screen's views in pixels from the screen width and height, writing each view's
 * left, top, width and height through the views map. Most values are fractions of width or height.
 * A width or height is computed as the far edge minus the near edge, so a right edge of 0.9*width
 * and a left edge of 0.1*width give a width of 0.8*width. The scale argument is used only for
 * panel7. Every name looked up must already be in the map, because each result is dereferenced
 * without a check.
 */
package com.selronia.musicflashlight.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_main{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		// Called before any view is touched, so the rate is set for the whole layout pass.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// panset covers the whole screen. If a key such as "panset" is missing, get returns null
		// and the .vw access throws; the same holds for every name below.
		views.get("panset").vw.setLeft((int)(0d));
		views.get("panset").vw.setWidth((int)((1d * width) - (0d)));
		views.get("panset").vw.setTop((int)(0d));
		views.get("panset").vw.setHeight((int)((1d * height) - (0d)));
		// Visibility is switched on for panset here and for label3 on the next line; label3 gets
		// its frame further down.
		views.get("panset").vw.setVisible(BA.parseBoolean("true"));
		views.get("label3").vw.setVisible(BA.parseBoolean("true"));
		// pancerc, panabstract, panlight and panmeter, and panlaser further down, share one frame:
		// full width, from the top to 0.4*height. With height 2000 each is 800 pixels tall.
		views.get("pancerc").vw.setLeft((int)(0d));
		views.get("pancerc").vw.setWidth((int)((1d * width) - (0d)));
		views.get("pancerc").vw.setTop((int)(0d));
		views.get("pancerc").vw.setHeight((int)((0.4d * height) - (0d)));
		views.get("panabstract").vw.setLeft((int)(0d));
		views.get("panabstract").vw.setWidth((int)((1d * width) - (0d)));
		views.get("panabstract").vw.setTop((int)(0d));
		views.get("panabstract").vw.setHeight((int)((0.4d * height) - (0d)));
		views.get("panlight").vw.setLeft((int)(0d));
		views.get("panlight").vw.setWidth((int)((1d * width) - (0d)));
		views.get("panlight").vw.setTop((int)(0d));
		views.get("panlight").vw.setHeight((int)((0.4d * height) - (0d)));
		views.get("panmeter").vw.setLeft((int)(0d));
		views.get("panmeter").vw.setWidth((int)((1d * width) - (0d)));
		views.get("panmeter").vw.setTop((int)(0d));
		views.get("panmeter").vw.setHeight((int)((0.4d * height) - (0d)));
		// panel6 down to panel1 form a centred column of bars, each 0.2*width wide from 0.4*width
		// and 0.05*height tall. Their tops step by 0.06*height from 0.04 to 0.34, which leaves a
		// 0.01*height gap between bars. With height 2000 the bars are 100 tall, with tops at 80,
		// 200, 320, 440, 560 and 680.
		views.get("panel6").vw.setHeight((int)(0.05 * height));
		views.get("panel6").vw.setWidth((int)(0.2d * width));
		views.get("panel6").vw.setTop((int)(0.04 * height));
		views.get("panel6").vw.setLeft((int)(0.4d * width));
		views.get("panel7").vw.setLeft((int)(0d));
		views.get("panel7").vw.setWidth((int)((1d * width) - (0d)));
		// panel7 starts 50*scale pixels down, and its height subtracts the same amount, so its
		// bottom edge lands at 0.4*height whatever the scale. With scale 2 and height 2000 it
		// spans 100 to 800.
		views.get("panel7").vw.setTop((int)(50d * scale));
		views.get("panel7").vw.setHeight((int)((0.4d * height) - (50d * scale)));
		views.get("panel5").vw.setHeight((int)(0.05 * height));
		views.get("panel5").vw.setWidth((int)(0.2d * width));
		views.get("panel5").vw.setTop((int)(0.1 * height));
		views.get("panel5").vw.setLeft((int)(0.4d * width));
		views.get("panel4").vw.setHeight((int)(0.05 * height));
		views.get("panel4").vw.setWidth((int)(0.2d * width));
		views.get("panel4").vw.setTop((int)(0.16 * height));
		views.get("panel4").vw.setLeft((int)(0.4d * width));
		views.get("panel3").vw.setHeight((int)(0.05 * height));
		views.get("panel3").vw.setWidth((int)(0.2d * width));
		views.get("panel3").vw.setTop((int)(0.22 * height));
		views.get("panel3").vw.setLeft((int)(0.4d * width));
		views.get("panel2").vw.setHeight((int)(0.05 * height));
		views.get("panel2").vw.setWidth((int)(0.2d * width));
		views.get("panel2").vw.setTop((int)(0.28 * height));
		views.get("panel2").vw.setLeft((int)(0.4d * width));
		views.get("panel1").vw.setHeight((int)(0.05 * height));
		views.get("panel1").vw.setWidth((int)(0.2d * width));
		views.get("panel1").vw.setTop((int)(0.34 * height));
		views.get("panel1").vw.setLeft((int)(0.4d * width));
		views.get("panlaser").vw.setLeft((int)(0d));
		views.get("panlaser").vw.setWidth((int)((1d * width) - (0d)));
		views.get("panlaser").vw.setTop((int)(0d));
		views.get("panlaser").vw.setHeight((int)((0.4d * height) - (0d)));
		// imagelaser is a square with sides of 1.5*height, derived from height alone, that
		// overhangs the screen on the left and at the top. With height 2000 it is 3000 by 3000 and
		// placed at (-800, -500).
		views.get("imagelaser").vw.setLeft((int)(0d - (0.4d * height)));
		views.get("imagelaser").vw.setWidth((int)((1.1d * height) - ((0d - (0.4d * height)))));
		views.get("imagelaser").vw.setTop((int)(0d - (0.25d * height)));
		views.get("imagelaser").vw.setHeight((int)((1.25d * height) - ((0d - (0.25d * height)))));
		// pantorchd and imtorchd both cover the full screen.
		views.get("pantorchd").vw.setLeft((int)(0d));
		views.get("pantorchd").vw.setWidth((int)((1d * width) - (0d)));
		views.get("pantorchd").vw.setTop((int)(0d));
		views.get("pantorchd").vw.setHeight((int)((1d * height) - (0d)));
		views.get("imtorchd").vw.setLeft((int)(0d));
		views.get("imtorchd").vw.setWidth((int)((1d * width) - (0d)));
		views.get("imtorchd").vw.setTop((int)(0d));
		views.get("imtorchd").vw.setHeight((int)((1d * height) - (0d)));
		// buttorchd is a square with sides of 0.38*width, centred on the screen: its top is the
		// vertical centre minus half a side, and its height is the difference of the two edges.
		// With width 1000 and height 2000 this gives left 310, top 810 and size 380.
		views.get("buttorchd").vw.setLeft((int)(0.31d * width));
		views.get("buttorchd").vw.setWidth((int)((0.69d * width) - (0.31d * width)));
		views.get("buttorchd").vw.setTop((int)((0.5d * height) - (0.19d * width)));
		views.get("buttorchd").vw.setHeight((int)(((0.5d * height) + (0.19d * width)) - ((0.5d * height) - (0.19d * width))));
		// panset2 is the middle box from 0.1 to 0.9 of width and from 0.3 to 0.7 of height.
		views.get("panset2").vw.setLeft((int)(0.1d * width));
		views.get("panset2").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
		views.get("panset2").vw.setTop((int)(0.3d * height));
		views.get("panset2").vw.setHeight((int)((0.7d * height) - (0.3d * height)));
		// label5, skbthreshhigh and butok get only a left edge and a width here; their top and
		// height keep whatever values they held before this method ran.
		views.get("label5").vw.setLeft((int)(0.1d * width));
		views.get("label5").vw.setWidth((int)((0.7d * width) - (0.1d * width)));
		views.get("skbthreshhigh").vw.setLeft((int)(0.1d * width));
		views.get("skbthreshhigh").vw.setWidth((int)((0.7d * width) - (0.1d * width)));
		views.get("butok").vw.setLeft((int)(0.3d * width));
		views.get("butok").vw.setWidth((int)((0.5d * width) - (0.3d * width)));
		// lblfpm spans 0.68 to 0.98 of width and 0.09 to 0.19 of height, directly below label2,
		// whose band ends at 0.09*height.
		views.get("lblfpm").vw.setLeft((int)(0.68d * width));
		views.get("lblfpm").vw.setWidth((int)((0.98d * width) - (0.68d * width)));
		views.get("lblfpm").vw.setTop((int)(0.09d * height));
		views.get("lblfpm").vw.setHeight((int)((0.19d * height) - (0.09d * height)));
		((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("label6").vw).setTextSize((float)(0.04d * width));
		((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("label7").vw).setTextSize((float)(0.04d * width));
		((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("label8").vw).setTextSize((float)(0.04d * width));
		((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("label9").vw).setTextSize((float)(0.04d * width));
		views.get("label2").vw.setLeft((int)(0.68d * width));
		views.get("label2").vw.setWidth((int)((0.98d * width) - (0.68d * width)));
		views.get("label2").vw.setTop((int)(0.06d * height));
		views.get("label2").vw.setHeight((int)((0.09d * height) - (0.06d * height)));
		// label3 spans 0.2 to 0.8 of width and 0.15 to 0.29 of height.
		views.get("label3").vw.setLeft((int)(0.2d * width));
		views.get("label3").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
		views.get("label3").vw.setTop((int)(0.15d * height));
		views.get("label3").vw.setHeight((int)((0.29d * height) - (0.15d * height)));
		// label6 to label9 already had their text size set just above to 0.04*width (40 for width
		// 1000). Here each gets the column from 0.02 to 0.58 of width and a band 0.05*height tall.
		// label7 sits highest at 0.01, then label6 at 0.07, label8 at 0.13 and label9 at 0.24, so
		// the gap above label9 is wider than the others.
		views.get("label6").vw.setLeft((int)(0.02d * width));
		views.get("label6").vw.setWidth((int)((0.58d * width) - (0.02d * width)));
		views.get("label6").vw.setTop((int)(0.07d * height));
		views.get("label6").vw.setHeight((int)((0.12d * height) - (0.07d * height)));
		views.get("label7").vw.setLeft((int)(0.02d * width));
		views.get("label7").vw.setWidth((int)((0.58d * width) - (0.02d * width)));
		views.get("label7").vw.setTop((int)(0.01d * height));
		views.get("label7").vw.setHeight((int)((0.06d * height) - (0.01d * height)));
		views.get("label8").vw.setLeft((int)(0.02d * width));
		views.get("label8").vw.setWidth((int)((0.58d * width) - (0.02d * width)));
		views.get("label8").vw.setTop((int)(0.13d * height));
		views.get("label8").vw.setHeight((int)((0.18d * height) - (0.13d * height)));
		views.get("label9").vw.setLeft((int)(0.02d * width));
		views.get("label9").vw.setWidth((int)((0.58d * width) - (0.02d * width)));
		views.get("label9").vw.setTop((int)(0.24d * height));
		views.get("label9").vw.setHeight((int)((0.29d * height) - (0.24d * height)));
		// label10 spans 0.02 to 0.98 of width and 0.01 to 0.05 of height, which overlaps label7's
		// frame.
		views.get("label10").vw.setLeft((int)(0.02d * width));
		views.get("label10").vw.setWidth((int)((0.98d * width) - (0.02d * width)));
		views.get("label10").vw.setTop((int)(0.01d * height));
		views.get("label10").vw.setHeight((int)((0.05d * height) - (0.01d * height)));
		// imagesett covers the full screen.
		views.get("imagesett").vw.setLeft((int)(0d));
		views.get("imagesett").vw.setWidth((int)((1d * width) - (0d)));
		views.get("imagesett").vw.setTop((int)(0d));
		views.get("imagesett").vw.setHeight((int)((1d * height) - (0d)));
		// level and levelset get identical frames: a square with sides of 0.78*width starting at
		// 0.1*width, with its top at 0.62*height minus 0.4*width. With width 1000 and height 2000
		// that is left 100, top 840 and size 780.
		views.get("level").vw.setLeft((int)(0.1d * width));
		views.get("level").vw.setWidth((int)((0.88d * width) - (0.1d * width)));
		views.get("level").vw.setTop((int)((0.62d * height) - (0.4d * width)));
		views.get("level").vw.setHeight((int)(0.78d * width));
		views.get("levelset").vw.setLeft((int)(0.1d * width));
		views.get("levelset").vw.setWidth((int)((0.88d * width) - (0.1d * width)));
		views.get("levelset").vw.setTop((int)((0.62d * height) - (0.4d * width)));
		views.get("levelset").vw.setHeight((int)(0.78d * width));
		// jog spans 0.26 to 0.74 of width and 0.47 to 0.74 of height; butonoff and butmic are
		// stacked below it.
		views.get("jog").vw.setLeft((int)(0.26d * width));
		views.get("jog").vw.setWidth((int)((0.74d * width) - (0.26d * width)));
		views.get("jog").vw.setTop((int)(0.47d * height));
		views.get("jog").vw.setHeight((int)((0.74d * height) - (0.47d * height)));
		views.get("butonoff").vw.setLeft((int)(0.405d * width));
		views.get("butonoff").vw.setWidth((int)((0.585d * width) - (0.405d * width)));
		views.get("butonoff").vw.setTop((int)(0.747d * height));
		views.get("butonoff").vw.setHeight((int)((0.85d * height) - (0.747d * height)));
		// The right-edge constant is 0.576 within double rounding, so butmic is about 0.157*width
		// wide.
		views.get("butmic").vw.setLeft((int)(0.419d * width));
		views.get("butmic").vw.setWidth((int)((0.5760000000000001d * width) - (0.419d * width)));
		views.get("butmic").vw.setTop((int)(0.88d * height));
		views.get("butmic").vw.setHeight((int)((0.968d * height) - (0.88d * height)));
		views.get("labmode").vw.setLeft((int)(0.1d * width));
		views.get("labmode").vw.setWidth((int)((0.28d * width) - (0.1d * width)));
		views.get("labmode").vw.setTop((int)(0.63d * height));
		views.get("labmode").vw.setHeight((int)((0.66d * height) - (0.63d * height)));
		views.get("labset").vw.setLeft((int)(0.71d * width));
		views.get("labset").vw.setWidth((int)((0.89d * width) - (0.71d * width)));
		views.get("labset").vw.setTop((int)(0.64d * height));
		views.get("labset").vw.setHeight((int)((0.67d * height) - (0.64d * height)));
		// btcheckflash (0.14 to 0.32 of width) and btcheckauto (0.67 to 0.85 of width) share the
		// band from 0.67 to 0.77 of height.
		views.get("btcheckflash").vw.setLeft((int)(0.14d * width));
		views.get("btcheckflash").vw.setWidth((int)((0.32d * width) - (0.14d * width)));
		views.get("btcheckflash").vw.setTop((int)(0.67d * height));
		views.get("btcheckflash").vw.setHeight((int)((0.77d * height) - (0.67d * height)));
		// buttonauto sits at the right edge, from 0.84 to 0.98 of width and from 0.42 to 0.49 of
		// height.
		views.get("buttonauto").vw.setLeft((int)(0.84d * width));
		views.get("buttonauto").vw.setWidth((int)((0.98d * width) - (0.84d * width)));
		views.get("buttonauto").vw.setTop((int)(0.42d * height));
		views.get("buttonauto").vw.setHeight((int)((0.49d * height) - (0.42d * height)));
		views.get("btcheckauto").vw.setLeft((int)(0.67d * width));
		views.get("btcheckauto").vw.setWidth((int)((0.85d * width) - (0.67d * width)));
		views.get("btcheckauto").vw.setTop((int)(0.67d * height));
		views.get("btcheckauto").vw.setHeight((int)((0.77d * height) - (0.67d * height)));
		// pantorch covers the full screen.
		views.get("pantorch").vw.setLeft((int)(0d));
		views.get("pantorch").vw.setWidth((int)((1d * width) - (0d)));
		views.get("pantorch").vw.setTop((int)(0d));
		views.get("pantorch").vw.setHeight((int)((1d * height) - (0d)));
		// buttswitch, buttflash and buttsetto are horizontally centred squares sized from width,
		// with sides of 0.4, 0.3 and 0.2 of width, centred vertically at 0.5, 0.8 and 0.25 of
		// height. With width 1000 and height 2000, buttswitch is 400 square at (300, 800).
		views.get("buttswitch").vw.setLeft((int)(0.3d * width));
		views.get("buttswitch").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
		views.get("buttswitch").vw.setTop((int)((0.5d * height) - (0.2d * width)));
		views.get("buttswitch").vw.setHeight((int)(((0.5d * height) + (0.2d * width)) - ((0.5d * height) - (0.2d * width))));
		views.get("buttflash").vw.setLeft((int)(0.35d * width));
		views.get("buttflash").vw.setWidth((int)((0.65d * width) - (0.35d * width)));
		views.get("buttflash").vw.setTop((int)((0.8d * height) - (0.15d * width)));
		views.get("buttflash").vw.setHeight((int)(((0.8d * height) + (0.15d * width)) - ((0.8d * height) - (0.15d * width))));
		views.get("buttsetto").vw.setLeft((int)(0.4d * width));
		views.get("buttsetto").vw.setWidth((int)((0.6d * width) - (0.4d * width)));
		views.get("buttsetto").vw.setTop((int)((0.25d * height) - (0.1d * width)));
		views.get("buttsetto").vw.setHeight((int)(((0.25d * height) + (0.1d * width)) - ((0.25d * height) - (0.1d * width))));
		// imageled is a square with sides of 0.12*width starting at 0.43*width, centred vertically
		// on 0.2*height.
		views.get("imageled").vw.setLeft((int)(0.43d * width));
		views.get("imageled").vw.setWidth((int)((0.55d * width) - (0.43d * width)));
		views.get("imageled").vw.setTop((int)((0.2d * height) - (0.06d * width)));
		views.get("imageled").vw.setHeight((int)(((0.2d * height) + (0.06d * width)) - ((0.2d * height) - (0.06d * width))));
		// label1 and label4 share the span from 0.4 to 0.6 of width, in the bands 0.12 to 0.17 and
		// 0.65 to 0.7 of height.
		views.get("label1").vw.setLeft((int)(0.4d * width));
		views.get("label1").vw.setWidth((int)((0.6d * width) - (0.4d * width)));
		views.get("label1").vw.setTop((int)(0.12d * height));
		views.get("label1").vw.setHeight((int)((0.17d * height) - (0.12d * height)));
		views.get("label4").vw.setLeft((int)(0.4d * width));
		views.get("label4").vw.setWidth((int)((0.6d * width) - (0.4d * width)));
		views.get("label4").vw.setTop((int)(0.65d * height));
		views.get("label4").vw.setHeight((int)((0.7d * height) - (0.65d * height)));

}
}
