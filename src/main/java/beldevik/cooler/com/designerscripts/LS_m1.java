/*
 * Repositions a panel and eight image views after the library's automatic scaling, setting only
 * their top and left offsets, so their sizes stay as scaling left them. The image views form four
 * pairs that share a position, using two offsets on each axis.
 */
package beldevik.cooler.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_m1 {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Top is a percentage of width and left a percentage of height here: with width 720 and height
// 1280, panel2 gets top 144 and left 64.
views.get("panel2").vw.setTop((int)(20d / 100 * width));
views.get("panel2").vw.setLeft((int)(5d / 100 * height));
views.get("imageview1").vw.setTop((int)(1d / 100 * width));
views.get("imageview1").vw.setLeft((int)(5d / 100 * height));
views.get("imageview2").vw.setTop((int)(1d / 100 * width));
views.get("imageview2").vw.setLeft((int)(5d / 100 * height));
views.get("imageview3").vw.setTop((int)(31d / 100 * width));
views.get("imageview3").vw.setLeft((int)(5d / 100 * height));
views.get("imageview4").vw.setTop((int)(31d / 100 * width));
views.get("imageview4").vw.setLeft((int)(5d / 100 * height));
views.get("imageview7").vw.setTop((int)(1d / 100 * width));
views.get("imageview7").vw.setLeft((int)(31d / 100 * height));
views.get("imageview8").vw.setTop((int)(1d / 100 * width));
views.get("imageview8").vw.setLeft((int)(31d / 100 * height));
views.get("imageview5").vw.setTop((int)(31d / 100 * width));
views.get("imageview5").vw.setLeft((int)(31d / 100 * height));
views.get("imageview6").vw.setTop((int)(31d / 100 * width));
views.get("imageview6").vw.setLeft((int)(31d / 100 * height));
}
}
