package app.gallery;

/**
 * Told which folder the user picked in FolderPickerFragment, as an absolute path.
 */
public interface FolderActionListener {
    /**
     * folder is an absolute path, not a name or a content Uri.
     */
    void onFolderChosen(String folder);
}
