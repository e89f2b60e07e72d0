// Stand-in for material's radial view group (package-private in the served material 1.4.0).
package app.emoji;

public interface RadialLayout {
    void f();
}
