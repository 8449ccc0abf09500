// Stand-in for the Basic4Android runtime's object wrapper (not served by any registry): holds the wrapped Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public static <T> AbsObjectWrapper<T> ConvertToWrapper(AbsObjectWrapper<T> wrapper, T object) {
		wrapper.setObject(object);
		return wrapper;
	}

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Equal when both wrap the same object; a wrapper also equals the object it wraps. */
	@Override
	public boolean equals(Object o) {
		Object other = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o;
		return object == null ? other == null : object.equals(other);
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}
}
