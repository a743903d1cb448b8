// Stand-in for the B4A runtime's ViewWrapper: a view's place in its BALayout, background, visibility, click event.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Joins the view's events to the subs named <eventName>_<event>. */
	public void innerInitialize(final BA ba, final String eventName) {
		// Only _click is joined here; B4A also raises _longclick for views.
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
	}

	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() { return lp().left; }
	public int getTop() { return lp().top; }
	public int getWidth() { return lp().width; }
	public int getHeight() { return lp().height; }
	public void setLeft(int v) { lp().left = v; getObject().requestLayout(); }
	public void setTop(int v) { lp().top = v; getObject().requestLayout(); }
	public void setWidth(int v) { lp().width = v; getObject().requestLayout(); }
	public void setHeight(int v) { lp().height = v; getObject().requestLayout(); }

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
