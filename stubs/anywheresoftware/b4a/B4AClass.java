// Stand-in for the toolkit runtime's B4AClass (outside code): a class module, whose instances raise
// events through their own BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
