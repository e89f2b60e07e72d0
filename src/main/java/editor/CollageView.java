package editor;

/** A type the editor's holders take; it declares no calls of its own. */
public interface CollageView {
}
