/*
 * Callbacks for sticker deletion, selection and flipping, for scroll and move coordinates, and for
 * taps and release.
 */
package sticker;

public interface OperationListener {
	void onDelete(Sticker sticker);

	void onSelect(Sticker sticker);

	void onScroll(float originX, float originY);

	void onMove(float originX, float originY);

	void onTap();

	void onFlip(Sticker sticker);

	void onRelease();
}
