// Stand-in for the toolkit runtime's ListViewWrapper (outside code): a list of items of two lines
// and a bitmap; a tap on an item raises eventName_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	/** The labels whose gravity, typeface and colour every item's two lines take. */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper();
		public final LabelWrapper SecondLabel = new LabelWrapper();
	}

	private static class Item {
		final String line1, line2;
		final Bitmap bitmap;
		final Object value;

		Item(String line1, String line2, Bitmap bitmap, Object value) {
			this.line1 = line1;
			this.line2 = line2;
			this.bitmap = bitmap;
			this.value = value;
		}
	}

	private final TwoLinesAndBitmapLayout twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
	private final ArrayList<Item> items = new ArrayList<Item>();
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Context c = parent.getContext();
			Item item = items.get(position);
			LinearLayout row = new LinearLayout(c);
			if (item.bitmap != null) {
				ImageView image = new ImageView(c);
				image.setImageBitmap(item.bitmap);
				int size = Common.DipToCurrent(50);
				row.addView(image, new LinearLayout.LayoutParams(size, size));
			}
			LinearLayout lines = new LinearLayout(c);
			lines.setOrientation(LinearLayout.VERTICAL);
			lines.addView(line(c, twoLinesAndBitmap.Label.getObject(), item.line1));
			lines.addView(line(c, twoLinesAndBitmap.SecondLabel.getObject(), item.line2));
			row.addView(lines, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			return row;
		}

		// Each line copies only the gravity, typeface and text colour of its template label. In
		// B4A, other settings on the TwoLinesAndBitmap labels, such as text size, also reach the
		// items; here they are dropped.
		private TextView line(Context c, TextView template, String text) {
			TextView t = new TextView(c);
			t.setGravity(template.getGravity());
			t.setTypeface(template.getTypeface());
			t.setTextColor(template.getTextColors());
			t.setText(text);
			return t;
		}
	};

	public void Initialize(final BA ba, String eventName) {
		ListView lv = new ListView(ba.context);
		lv.setAdapter(adapter);
		twoLinesAndBitmap.Label.setObject(new TextView(ba.context));
		twoLinesAndBitmap.SecondLabel.setObject(new TextView(ba.context));
		final String event = eventName + "_ItemClick";
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(parent, event, position, items.get(position).value);
			}
		});
		setObject(lv);
		innerInitialize(ba, eventName);
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	public void AddTwoLinesAndBitmap2(String text1, String text2, Bitmap bitmap, Object value) {
		items.add(new Item(text1, text2, bitmap, value));
		adapter.notifyDataSetChanged();
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}
}
