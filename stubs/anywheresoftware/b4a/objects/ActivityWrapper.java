// Stand-in for the Basic4Android runtime's activity wrapper (not served by any registry): loads a layout into the
// activity, binds its named views to the module's fields and runs the layout's designer script.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends AbsObjectWrapper<Activity> {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.activity);
	}

	/**
	 * Adds the views of res/layout/(name in lower case) to the activity; each view named by its tag is bound to the
	 * module's field _name, then designerscripts.LS_name places them for the activity's size.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void LoadLayout(String layoutName, BA ba) throws Exception {
		String name = layoutName.toLowerCase(BA.cul);
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		int first = ba.vg.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, ba.vg, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		ArrayList<View> all = new ArrayList<View>();
		for (int i = first; i < ba.vg.getChildCount(); i++)
			collect(ba.vg.getChildAt(i), all);
		for (View v : all) {
			if (!(v.getTag() instanceof String))
				continue;
			String viewName = ((String) v.getTag()).toLowerCase(BA.cul);
			ViewWrapper vw = wrapperFor(ba.activity, viewName, v);
			vw.setObject(v);
			vw.innerInitialize(ba, viewName);
			views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(vw));
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), BALayout.getDeviceScale());
	}

	/** The wrapper in the module's field _name (made when empty), or a plain one where the module has no such field. */
	private static ViewWrapper<?> wrapperFor(Object module, String name, View v) throws Exception {
		Field f;
		try {
			f = module.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			return v instanceof TextView ? new LabelWrapper() : new ConcreteViewWrapper();
		}
		ViewWrapper<?> vw = (ViewWrapper<?>) f.get(module);
		if (vw == null) {
			vw = (ViewWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
			f.set(module, vw);
		}
		return vw;
	}

	private static void collect(View v, ArrayList<View> into) {
		into.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), into);
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	/** Every view in the activity, at any depth. */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<View>();
		for (int i = 0; i < ba.vg.getChildCount(); i++)
			collect(ba.vg.getChildAt(i), all);
		return new BA.IterableList() {
			@Override
			public int getSize() {
				return all.size();
			}

			@Override
			public Object Get(int index) {
				return all.get(index);
			}
		};
	}
}
