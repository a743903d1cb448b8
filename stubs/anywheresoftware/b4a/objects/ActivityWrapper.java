// Stand-in for the B4A runtime's ActivityWrapper: loads layouts into the activity and adds views to it.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** Only the B4A debugger calls this; there is none here. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * Inflates res/layout/<name>.xml, binds each named view to the module's field _<name> and its
	 * events, then lets designerscripts.LS_<name> place the views.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		BALayout parent = getObject();
		int first = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", ba.packageName), parent, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(ba, parent.getChildAt(i), views);
		LayoutBuilder.setLayoutSize(parent.getWidth(), parent.getHeight());
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, parent.getWidth(), parent.getHeight(), Common.Density);
	}

	private static void bind(BA ba, View v, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			ViewWrapper<?> vw;
			try {
				vw = (ViewWrapper<?>) ba.activity.getClass().getField("_" + name).get(ba.activity);
			} catch (NoSuchFieldException e) {
				// Views that the module does not declare still get their events.
				vw = new ViewWrapper<View>();
			}
			vw.setObject(v);
			vw.innerInitialize(ba, name);
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(vw));
		}
		if (v instanceof BALayout)
			for (int i = 0; i < ((BALayout) v).getChildCount(); i++)
				bind(ba, ((BALayout) v).getChildAt(i), views);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
