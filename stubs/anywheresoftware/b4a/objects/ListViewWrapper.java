// Stand-in for the B4A runtime's ListViewWrapper: single-line rows and the ItemClick(Position, Value) event.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

/**
 * Only single-line rows here; B4A's ListView also adds two-line and bitmap rows.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<CharSequence> adapter;

	@Override
	public void setObject(Object object) {
		super.setObject(object);
		adapter = new ArrayAdapter<CharSequence>(getObject().getContext(), android.R.layout.simple_list_item_1);
		getObject().setAdapter(adapter);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
			}
		});
	}

	public void AddSingleLine(CharSequence text) {
		adapter.add(text);
	}
}
