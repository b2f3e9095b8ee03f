/*
 * Lays out one screen by first running the layout library's automatic scaling over the views in
 * the map, then overwriting the left, top, width and height of each named view with percentages of
 * the given width and height. There is a full-size panel, a column of five buttons in the left
 * quarter, a matching column in the right quarter, two buttons in the middle fifth and a label
 * across the top. Each size is the gap between two percentage edges, so the layout follows any
 * screen size.
 */
package beldevik.cooler.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1 {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll runs so that the scaling pass uses it; the explicit bounds below
// then replace the position and size of every view they name.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each lookup assumes the key exists: a name missing from the map makes get return null, and the
// .vw access then throws a NullPointerException.
views.get("panel1").vw.setLeft((int)((0d / 100 * width)));
views.get("panel1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("panel1").vw.setTop((int)((0d / 100 * height)));
views.get("panel1").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
views.get("button1").vw.setLeft((int)((0d / 100 * width)));
views.get("button1").vw.setWidth((int)((25d / 100 * width) - (0d / 100 * width)));
// For height 1920 the top is (int)614.4 = 614 and the height is (int)(883.2 - 614.4) = 268, so the
// bottom lands at 882, one pixel above (int)883.2, because truncation happens after subtracting
// rather than on each edge.
views.get("button1").vw.setTop((int)((32d / 100 * height)));
views.get("button1").vw.setHeight((int)((46d / 100 * height) - (32d / 100 * height)));
views.get("button2").vw.setLeft((int)((0d / 100 * width)));
views.get("button2").vw.setWidth((int)((25d / 100 * width) - (0d / 100 * width)));
views.get("button2").vw.setTop((int)((47d / 100 * height)));
views.get("button2").vw.setHeight((int)((59d / 100 * height) - (47d / 100 * height)));
views.get("button3").vw.setLeft((int)((0d / 100 * width)));
views.get("button3").vw.setWidth((int)((25d / 100 * width) - (0d / 100 * width)));
views.get("button3").vw.setTop((int)((60d / 100 * height)));
views.get("button3").vw.setHeight((int)((72d / 100 * height) - (60d / 100 * height)));
views.get("button4").vw.setLeft((int)((0d / 100 * width)));
views.get("button4").vw.setWidth((int)((25d / 100 * width) - (0d / 100 * width)));
views.get("button4").vw.setTop((int)((72d / 100 * height)));
views.get("button4").vw.setHeight((int)((85d / 100 * height) - (72d / 100 * height)));
views.get("button5").vw.setLeft((int)((0d / 100 * width)));
views.get("button5").vw.setWidth((int)((25d / 100 * width) - (0d / 100 * width)));
views.get("button5").vw.setTop((int)((86d / 100 * height)));
views.get("button5").vw.setHeight((int)((100d / 100 * height) - (86d / 100 * height)));
// The right column mirrors the left one, from 75% to 100% of width with the same vertical bands,
// except that button10 ends at 99% of height rather than 100%.
views.get("button6").vw.setLeft((int)((75d / 100 * width)));
views.get("button6").vw.setWidth((int)((100d / 100 * width) - (75d / 100 * width)));
views.get("button6").vw.setTop((int)((32d / 100 * height)));
views.get("button6").vw.setHeight((int)((46d / 100 * height) - (32d / 100 * height)));
views.get("button7").vw.setLeft((int)((75d / 100 * width)));
views.get("button7").vw.setWidth((int)((100d / 100 * width) - (75d / 100 * width)));
views.get("button7").vw.setTop((int)((47d / 100 * height)));
views.get("button7").vw.setHeight((int)((59d / 100 * height) - (47d / 100 * height)));
views.get("button8").vw.setLeft((int)((75d / 100 * width)));
views.get("button8").vw.setWidth((int)((100d / 100 * width) - (75d / 100 * width)));
views.get("button8").vw.setTop((int)((60d / 100 * height)));
views.get("button8").vw.setHeight((int)((72d / 100 * height) - (60d / 100 * height)));
views.get("button9").vw.setLeft((int)((75d / 100 * width)));
views.get("button9").vw.setWidth((int)((100d / 100 * width) - (75d / 100 * width)));
views.get("button9").vw.setTop((int)((72d / 100 * height)));
views.get("button9").vw.setHeight((int)((85d / 100 * height) - (72d / 100 * height)));
views.get("button10").vw.setLeft((int)((75d / 100 * width)));
views.get("button10").vw.setWidth((int)((100d / 100 * width) - (75d / 100 * width)));
views.get("button10").vw.setTop((int)((86d / 100 * height)));
views.get("button10").vw.setHeight((int)((99d / 100 * height) - (86d / 100 * height)));
views.get("button11").vw.setLeft((int)((40d / 100 * width)));
views.get("button11").vw.setWidth((int)((60d / 100 * width) - (40d / 100 * width)));
views.get("button11").vw.setTop((int)((52d / 100 * height)));
views.get("button11").vw.setHeight((int)((68d / 100 * height) - (52d / 100 * height)));
views.get("button12").vw.setLeft((int)((40d / 100 * width)));
views.get("button12").vw.setWidth((int)((60d / 100 * width) - (40d / 100 * width)));
views.get("button12").vw.setTop((int)((69d / 100 * height)));
views.get("button12").vw.setHeight((int)((90d / 100 * height) - (69d / 100 * height)));
// label1 spans 30%–72% of width above both columns, which start at 32% of height; with width 1080
// it starts at x 324 and is (int)(777.6 - 324) = 453 wide.
views.get("label1").vw.setLeft((int)((30d / 100 * width)));
views.get("label1").vw.setWidth((int)((72d / 100 * width) - (30d / 100 * width)));
views.get("label1").vw.setTop((int)((3d / 100 * height)));
views.get("label1").vw.setHeight((int)((33d / 100 * height) - (3d / 100 * height)));
}
}
