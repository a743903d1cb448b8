// Stand-in for the B4A runtime's List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public List() {
		// Usable at once, while a B4A List must be initialized first.
		setObject(new ArrayList<Object>());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Add(Object item) {
		getObject().add(item);
	}
}
