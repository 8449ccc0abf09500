// Stand-in for the Basic4Android runtime's activity contract (not served by any registry).
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
