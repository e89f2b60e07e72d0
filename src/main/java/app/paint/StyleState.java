package app.paint;

/**
 * The style a text sticker keeps beside its paint, and its backup; copies are independent.
 */
public final class StyleState {

    public StyleState() {
    }

    /**
     * A copy shares nothing with the instance it was made from.
     */
    public StyleState(StyleState other) {
    }
}
