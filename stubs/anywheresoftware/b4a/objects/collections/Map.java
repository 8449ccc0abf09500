// Stand-in for the Basic4Android runtime's map (not served by any registry): keeps its keys in insertion order.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	/** The value of the index-th key, in insertion order. */
	public Object GetValueAt(int index) {
		Iterator<Object> values = getObject().values().iterator();
		for (int i = 0; i < index; i++)
			values.next();
		return values.next();
	}

	public void Clear() {
		getObject().clear();
	}
}
