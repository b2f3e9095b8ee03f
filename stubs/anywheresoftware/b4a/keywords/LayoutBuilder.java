// Stand-in for the toolkit runtime's LayoutBuilder (outside code): loads a layout by name into a
// panel and runs the designer script of that layout over its views.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	/** The designer variant that layouts are drawn for, in dip. */
	private static final int VARIANT_WIDTH = 320, VARIANT_HEIGHT = 430;
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/**
	 * Inflates res/layout/name.xml, moves its views into parent at their designer bounds, binds each
	 * to the module's field named _id, wires its click event and runs designerscripts.LS_name.
	 */
	@SuppressWarnings("unchecked")
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		Resources res = ba.context.getResources();
		String pkg = ba.context.getPackageName();
		// This stub reads an Android XML layout from res/layout; the toolkit's LayoutBuilder reads
		// the layout's .bal designer file from the assets instead.
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context)
				.inflate(res.getIdentifier(name, "layout", pkg), null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			root.removeViewAt(0);
			parent.addView(v, new BALayout.LayoutParams(lp.x, lp.y, lp.width, lp.height));
			String id = res.getResourceEntryName(v.getId());
			ViewWrapper<View> vw = (ViewWrapper<View>) ba.activity.getClass().getField("_" + id).get(ba.activity);
			vw.setObject(v);
			vw.innerInitialize(ba, id);
			views.put(id, new ViewWrapperAndAnchor(vw));
		}
		width = parent.getWidth();
		height = parent.getHeight();
		Class.forName(pkg + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's bounds by how much the screen differs from the designer variant. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / ((VARIANT_WIDTH + VARIANT_HEIGHT) * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
		}
	}
}
