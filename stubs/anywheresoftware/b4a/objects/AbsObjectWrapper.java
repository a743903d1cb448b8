// Stand-in for the B4A runtime's AbsObjectWrapper: a B4A type that wraps one Android object.
package anywheresoftware.b4a.objects;

public class AbsObjectWrapper<T> {
	private Object object;

	@SuppressWarnings("unchecked")
	public T getObject() {
		return (T) object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
