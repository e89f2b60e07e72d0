// Stand-in for a library part (not served).
package app.parts;

public class PrimaryPart {
}
