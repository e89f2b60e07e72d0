package app.model;

import java.util.ArrayList;
import java.util.List;

/*
Model Class for Composite key.
*/
public final class CompositeKey {
    public final List items;
    public final char separator;
    public final double weight;
    public final String title;
    public final String subtitle;

    public CompositeKey(ArrayList items, char separator, double weight, String title, String subtitle) {
        this.items = items;  // The list of items
        this.separator = separator; // Separator character
        this.weight = weight;    // Weight of the item
        this.title = title;  // Item Name
        this.subtitle = subtitle;  // Subtitle of the item
    }

    /**
     * The result depends only on the separator, subtitle and title; items and weight never change
     * it.
     */
    public static int combineHash(char c, String subtitle, String title) {
        int partial = n0.b_2.c(c * 31, 31, subtitle);
        return title.hashCode() + partial;
    }

    @Override
    public int hashCode() {
        // Throws if title is null, since its hashCode is called directly.
        return combineHash(this.separator, this.subtitle, this.title);
    }

}
