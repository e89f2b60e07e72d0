package notch;

/**
 * The screen that keeps the notch and keyboard heights for the text dialog (NotchAwarePopup.host).
 */
public interface NotchHost {
}
