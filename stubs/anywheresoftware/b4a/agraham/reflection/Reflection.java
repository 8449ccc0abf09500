// Stand-in for the Basic4Android Reflection library (not served by any registry): calls methods by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	/** The object RunMethod calls. */
	public Object Target;

	/** Calls a static method; types names each parameter's class (null for none). */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] parameterTypes = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < parameterTypes.length; i++)
			parameterTypes[i] = type(types[i]);
		return Class.forName(className).getMethod(method, parameterTypes).invoke(null, args);
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		for (Class<?> c : new Class<?>[] {int.class, long.class, float.class, double.class, boolean.class, byte.class, short.class, char.class})
			if (c.getName().equals(name))
				return c;
		return Class.forName(name);
	}
}
