/*
 * Positions the controls of the main screen: after the library's automatic scaling pass, every
 * named view gets its left, top, width and height as percentages of the given width and height,
 * with each size taken as the gap between two percentage edges. Most controls come in pairs with
 * identical bounds, such as pwon and pwonimag or up and upon, so the two views of a pair overlap
 * exactly; waterimag is the one partner that is shifted slightly. Eleven views, pb0–pb10, share
 * one strip near the top, a label sits below them, and the lower half holds outer columns at
 * 3%–29% and 71%–97% of width around a middle column.
 */
package beldevik.cooler.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// scaleAll runs first so that the explicit bounds below replace the scaled position and size of
// each view they name. Each name must be a key in the map, or get returns null and the .vw access
// throws a NullPointerException.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// panel1 covers the whole area: left and top are 0, and the sizes equal width and height exactly
// because 100d / 100 is 1.0.
views.get("panel1").vw.setLeft((int)((0d / 100 * width)));
views.get("panel1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("panel1").vw.setTop((int)((0d / 100 * height)));
views.get("panel1").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
// pwon and pwonimag get the same rectangle, 3%–29% wide by 45%–60% tall; for width 1080 and height
// 1920 that is left 32, width (int)(313.2 - 32.4) = 280, top 864 and height 288.
views.get("pwon").vw.setLeft((int)((3d / 100 * width)));
views.get("pwon").vw.setWidth((int)((29d / 100 * width) - (3d / 100 * width)));
views.get("pwon").vw.setTop((int)((45d / 100 * height)));
views.get("pwon").vw.setHeight((int)((60d / 100 * height) - (45d / 100 * height)));
views.get("pwonimag").vw.setLeft((int)((3d / 100 * width)));
views.get("pwonimag").vw.setWidth((int)((29d / 100 * width) - (3d / 100 * width)));
views.get("pwonimag").vw.setTop((int)((45d / 100 * height)));
views.get("pwonimag").vw.setHeight((int)((60d / 100 * height) - (45d / 100 * height)));
views.get("wateron").vw.setLeft((int)((71d / 100 * width)));
views.get("wateron").vw.setWidth((int)((97d / 100 * width) - (71d / 100 * width)));
views.get("wateron").vw.setTop((int)((45d / 100 * height)));
views.get("wateron").vw.setHeight((int)((60d / 100 * height) - (45d / 100 * height)));
// waterimag starts at 71.5% rather than 71%. With width 1080 its left is (int)772.2 = 772 and its
// width is (int)(1047.6 - 772.2) = 275, against wateron's left 766 and width 280. It is therefore
// inset about six pixels on the left, while its right edge (1047 versus 1046) stays within a
// pixel.
views.get("waterimag").vw.setLeft((int)((71.5d / 100 * width)));
views.get("waterimag").vw.setWidth((int)((97d / 100 * width) - (71.5d / 100 * width)));
views.get("waterimag").vw.setTop((int)((45d / 100 * height)));
views.get("waterimag").vw.setHeight((int)((60d / 100 * height) - (45d / 100 * height)));
// fan and fanimag take the right column's bottom row, 80%–95% of height, below the wateron row
// that ends at 60%.
views.get("fan").vw.setLeft((int)((71d / 100 * width)));
views.get("fan").vw.setWidth((int)((97d / 100 * width) - (71d / 100 * width)));
views.get("fan").vw.setTop((int)((80d / 100 * height)));
views.get("fan").vw.setHeight((int)((95d / 100 * height) - (80d / 100 * height)));
views.get("fanimag").vw.setLeft((int)((71d / 100 * width)));
views.get("fanimag").vw.setWidth((int)((97d / 100 * width) - (71d / 100 * width)));
views.get("fanimag").vw.setTop((int)((80d / 100 * height)));
views.get("fanimag").vw.setHeight((int)((95d / 100 * height) - (80d / 100 * height)));
// timr and timimage mirror the fan pair in the left column, using the same 80%–95% rows and the
// 3%–29% column used by pwon.
views.get("timr").vw.setLeft((int)((3d / 100 * width)));
views.get("timr").vw.setWidth((int)((29d / 100 * width) - (3d / 100 * width)));
views.get("timr").vw.setTop((int)((80d / 100 * height)));
views.get("timr").vw.setHeight((int)((95d / 100 * height) - (80d / 100 * height)));
views.get("timimage").vw.setLeft((int)((3d / 100 * width)));
views.get("timimage").vw.setWidth((int)((29d / 100 * width) - (3d / 100 * width)));
views.get("timimage").vw.setTop((int)((80d / 100 * height)));
views.get("timimage").vw.setHeight((int)((95d / 100 * height) - (80d / 100 * height)));
// ok and okon are wider than the other middle controls, 37%–63% instead of 40%–60%. Vertically
// they sit between up (48%–61%) and dwn (79%–92%) without touching either, with gaps of 61%–62%
// above and 77%–79% below.
views.get("ok").vw.setLeft((int)((37d / 100 * width)));
views.get("ok").vw.setWidth((int)((63d / 100 * width) - (37d / 100 * width)));
views.get("ok").vw.setTop((int)((62d / 100 * height)));
views.get("ok").vw.setHeight((int)((77d / 100 * height) - (62d / 100 * height)));
views.get("okon").vw.setLeft((int)((37d / 100 * width)));
views.get("okon").vw.setWidth((int)((63d / 100 * width) - (37d / 100 * width)));
views.get("okon").vw.setTop((int)((62d / 100 * height)));
views.get("okon").vw.setHeight((int)((77d / 100 * height) - (62d / 100 * height)));
views.get("up").vw.setLeft((int)((40d / 100 * width)));
views.get("up").vw.setWidth((int)((60d / 100 * width) - (40d / 100 * width)));
views.get("up").vw.setTop((int)((48d / 100 * height)));
views.get("up").vw.setHeight((int)((61d / 100 * height) - (48d / 100 * height)));
views.get("upon").vw.setLeft((int)((40d / 100 * width)));
views.get("upon").vw.setWidth((int)((60d / 100 * width) - (40d / 100 * width)));
views.get("upon").vw.setTop((int)((48d / 100 * height)));
views.get("upon").vw.setHeight((int)((61d / 100 * height) - (48d / 100 * height)));
// dwn and dwnon close the middle column at 79%–92% of height, roughly level with the bottom rows
// of the outer columns (80%–95%).
views.get("dwn").vw.setLeft((int)((40d / 100 * width)));
views.get("dwn").vw.setWidth((int)((60d / 100 * width) - (40d / 100 * width)));
views.get("dwn").vw.setTop((int)((79d / 100 * height)));
views.get("dwn").vw.setHeight((int)((92d / 100 * height) - (79d / 100 * height)));
views.get("dwnon").vw.setLeft((int)((40d / 100 * width)));
views.get("dwnon").vw.setWidth((int)((60d / 100 * width) - (40d / 100 * width)));
views.get("dwnon").vw.setTop((int)((79d / 100 * height)));
views.get("dwnon").vw.setHeight((int)((92d / 100 * height) - (79d / 100 * height)));
// label1 spans 15%–71% of width and 17%–38% of height, between the pb strip that ends at 15% and
// the first control row that starts at 45%.
views.get("label1").vw.setLeft((int)((15d / 100 * width)));
views.get("label1").vw.setWidth((int)((71d / 100 * width) - (15d / 100 * width)));
views.get("label1").vw.setTop((int)((17d / 100 * height)));
views.get("label1").vw.setHeight((int)((38d / 100 * height) - (17d / 100 * height)));
// dec/decon (16%–35%) and inc/incon (65%–84%) flank the ok pair in the same 64%–76% height band.
// dec's right edge at 35% stays short of ok's left edge at 37%, and inc starts two points past
// ok's right edge at 63%.
views.get("dec").vw.setLeft((int)((16d / 100 * width)));
views.get("dec").vw.setWidth((int)((35d / 100 * width) - (16d / 100 * width)));
views.get("dec").vw.setTop((int)((64d / 100 * height)));
views.get("dec").vw.setHeight((int)((76d / 100 * height) - (64d / 100 * height)));
views.get("decon").vw.setLeft((int)((16d / 100 * width)));
views.get("decon").vw.setWidth((int)((35d / 100 * width) - (16d / 100 * width)));
views.get("decon").vw.setTop((int)((64d / 100 * height)));
views.get("decon").vw.setHeight((int)((76d / 100 * height) - (64d / 100 * height)));
views.get("inc").vw.setLeft((int)((65d / 100 * width)));
views.get("inc").vw.setWidth((int)((84d / 100 * width) - (65d / 100 * width)));
views.get("inc").vw.setTop((int)((64d / 100 * height)));
views.get("inc").vw.setHeight((int)((76d / 100 * height) - (64d / 100 * height)));
views.get("incon").vw.setLeft((int)((65d / 100 * width)));
views.get("incon").vw.setWidth((int)((84d / 100 * width) - (65d / 100 * width)));
views.get("incon").vw.setTop((int)((64d / 100 * height)));
views.get("incon").vw.setHeight((int)((76d / 100 * height) - (64d / 100 * height)));
// pb0 to pb10 all receive one rectangle, 20%–80% of width by 10%–15% of height, so the eleven
// views lie on top of each other; with height 1920 each has top 192 and height 96.
views.get("pb0").vw.setLeft((int)((20d / 100 * width)));
views.get("pb0").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb0").vw.setTop((int)((10d / 100 * height)));
views.get("pb0").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb1").vw.setLeft((int)((20d / 100 * width)));
views.get("pb1").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb1").vw.setTop((int)((10d / 100 * height)));
views.get("pb1").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb2").vw.setLeft((int)((20d / 100 * width)));
views.get("pb2").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb2").vw.setTop((int)((10d / 100 * height)));
views.get("pb2").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb3").vw.setLeft((int)((20d / 100 * width)));
views.get("pb3").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb3").vw.setTop((int)((10d / 100 * height)));
views.get("pb3").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb4").vw.setLeft((int)((20d / 100 * width)));
views.get("pb4").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb4").vw.setTop((int)((10d / 100 * height)));
views.get("pb4").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb5").vw.setLeft((int)((20d / 100 * width)));
views.get("pb5").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb5").vw.setTop((int)((10d / 100 * height)));
views.get("pb5").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb6").vw.setLeft((int)((20d / 100 * width)));
views.get("pb6").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb6").vw.setTop((int)((10d / 100 * height)));
views.get("pb6").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb7").vw.setLeft((int)((20d / 100 * width)));
views.get("pb7").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb7").vw.setTop((int)((10d / 100 * height)));
views.get("pb7").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb8").vw.setLeft((int)((20d / 100 * width)));
views.get("pb8").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb8").vw.setTop((int)((10d / 100 * height)));
views.get("pb8").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb9").vw.setLeft((int)((20d / 100 * width)));
views.get("pb9").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb9").vw.setTop((int)((10d / 100 * height)));
views.get("pb9").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
views.get("pb10").vw.setLeft((int)((20d / 100 * width)));
views.get("pb10").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb10").vw.setTop((int)((10d / 100 * height)));
views.get("pb10").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
// pb0 is given the same four values a second time, so its bounds end up identical to those set at
// the start of the strip.
views.get("pb0").vw.setLeft((int)((20d / 100 * width)));
views.get("pb0").vw.setWidth((int)((80d / 100 * width) - (20d / 100 * width)));
views.get("pb0").vw.setTop((int)((10d / 100 * height)));
views.get("pb0").vw.setHeight((int)((15d / 100 * height) - (10d / 100 * height)));
}
}
