package app.home;

import android.view.View;

/**
 * Click listener of the banner card in the WhatsApp and status dialogs: it takes the tap so that
 * the dialog behind it stays open, and does nothing else.
 */
public final class CollageView implements View.OnClickListener {
    /**
     * Taking the click is all this does; the body stays empty.
     */
    @Override
    public void onClick(View view) {
    }
}
