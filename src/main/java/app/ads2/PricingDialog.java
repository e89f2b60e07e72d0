/*
 * Builds and immediately shows a full-screen pricing dialog offering monthly, yearly and lifetime
 * plans, and holds the plan selection that the click listeners read and change. The constructor
 * inflates the layout and keeps references to each card and its two text views. It fills the
 * prices from the app's shared preferences and attaches one PlanClickListener per card plus one
 * for the purchase button, all sharing this instance. Card clicks set the flags and call
 * refreshSelection to restyle the cards. The purchase click reads the flags and uses the
 * billingManager, activity and context held here.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import app.billing.BillingManager;
import graphics.ColorMatrixPaints;
import com.example.eaglegallery.R;

public final class PricingDialog {

    /**
     * Selection flags; the listeners keep exactly one true, and refreshSelection and the purchase
     * handler both test them in the order monthly, yearly, lifetime.
     */
    public boolean monthlySelected = false;

    public boolean yearlySelected = false;

    /**
     * Lifetime is preselected, so pressing purchase without touching a card runs the lifetime
     * branch.
     */
    public boolean lifetimeSelected = true;

    public final RelativeLayout monthlyCard;

    public final TextView monthlyTitle;

    public final TextView monthlyPrice;

    public final RelativeLayout yearlyCard;

    public final TextView yearlyTitle;

    public final TextView yearlyPrice;

    public final RelativeLayout lifetimeCard;

    public final TextView lifetimeTitle;

    public final TextView lifetimePrice;

    /**
     * One BillingManager per dialog; every purchase click reconfigures this same instance.
     */
    public final BillingManager billingManager;

    public final Activity activity;

    public final Context context;

    public PricingDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.billingManager = new BillingManager();
        // The Dialog is not stored in a field; after construction it is reachable only through the
        // close-button listener and its own views.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();
        // 17 is Gravity.CENTER and -1 is MATCH_PARENT, so the translucent window fills the screen.
        window.setGravity(17);
        window.setLayout(-1, -1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_pricing);
        this.monthlyCard = (RelativeLayout) dialog.findViewById(R.id.monthlyCard);
        this.monthlyTitle = (TextView) dialog.findViewById(R.id.subMonthTitle);
        this.monthlyPrice = (TextView) dialog.findViewById(R.id.monthlyPrice);
        this.yearlyCard = (RelativeLayout) dialog.findViewById(R.id.yearlyCard);
        this.yearlyTitle = (TextView) dialog.findViewById(R.id.subYearTitle);
        this.yearlyPrice = (TextView) dialog.findViewById(R.id.yearlyPrice);
        this.lifetimeCard = (RelativeLayout) dialog.findViewById(R.id.lifetimeCard);
        this.lifetimeTitle = (TextView) dialog.findViewById(R.id.subLifetimeTitle);
        this.lifetimePrice = (TextView) dialog.findViewById(R.id.lifetimePrice);
        RelativeLayout purchaseButton = (RelativeLayout) dialog.findViewById(R.id.purchaseBtn);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.close);
        // Prices come from the private "EagleGallery" preferences (mode 0 is MODE_PRIVATE); if a
        // key is absent the default is shown, so a missing monthly key gives "$2.99 / month".
        SharedPreferences monthlyPrefs = context.getSharedPreferences("EagleGallery", 0);
        monthlyPrefs.edit();
        new Gson();
        this.monthlyPrice.setText(monthlyPrefs.getString("IN_APP_MONTHLY_PRICE_CONSOLE", "$2.99") + " / month");
        SharedPreferences yearlyPrefs = context.getSharedPreferences("EagleGallery", 0);
        yearlyPrefs.edit();
        new Gson();
        this.yearlyPrice.setText(yearlyPrefs.getString("IN_APP_YEARLY_PRICE_CONSOLE", "$14.99") + " / year");
        SharedPreferences lifetimePrefs = context.getSharedPreferences("EagleGallery", 0);
        lifetimePrefs.edit();
        new Gson();
        this.lifetimePrice.setText(lifetimePrefs.getString("IN_APP_LIFETIME_PRICE_CONSOLE", "$19.99") + " / lifetime");
        // Codes 1, 2 and 3 select monthly, yearly and lifetime; code 0 on the purchase button
        // starts billing for the current selection.
        this.monthlyCard.setOnClickListener(new PlanClickListener(this, 1));
        this.yearlyCard.setOnClickListener(new PlanClickListener(this, 2));
        this.lifetimeCard.setOnClickListener(new PlanClickListener(this, 3));
        purchaseButton.setOnClickListener(new PlanClickListener(this, 0));
        closeButton.setOnClickListener(new DialogDismissListener(dialog, 0));
        // refreshSelection is not called here, so the cards keep their layout styling until the
        // first card click.
        dialog.show();
    }

    /**
     * Gives the selected card the selection background and the other two the bordered background;
     * every title and price ends up black whichever card is selected. If more than one flag were
     * true, monthly would win; if none is true, nothing changes.
     */
    public final void refreshSelection() {
        TextView pendingText;
        boolean monthly = this.monthlySelected;
        TextView lifetimePrice = this.lifetimePrice;
        TextView lifetimeTitle = this.lifetimeTitle;
        Context context = this.context;
        TextView yearlyPrice = this.yearlyPrice;
        TextView yearlyTitle = this.yearlyTitle;
        TextView monthlyPrice = this.monthlyPrice;
        TextView monthlyTitle = this.monthlyTitle;
        if (monthly) {
            this.monthlyCard.setBackgroundResource(R.drawable.select_pricebg_with_selction);
            ColorMatrixPaints.setTextColor(context, R.color.black, monthlyTitle);
            ColorMatrixPaints.setTextColor(context, R.color.black, monthlyPrice);
            this.yearlyCard.setBackgroundResource(R.drawable.select_pricebg_withborder);
            ColorMatrixPaints.setTextColor(context, R.color.black, yearlyTitle);
            // The monthly and yearly branches share a tail: the one price not yet coloured is kept
            // in pendingText and coloured at the end, along with resetting the lifetime card.
            pendingText = yearlyPrice;
        } else {
            if (!this.yearlySelected) {
                if (this.lifetimeSelected) {
                    this.lifetimeCard.setBackgroundResource(R.drawable.select_pricebg_with_selction);
                    ColorMatrixPaints.setTextColor(context, R.color.black, lifetimeTitle);
                    ColorMatrixPaints.setTextColor(context, R.color.black, lifetimePrice);
                    this.yearlyCard.setBackgroundResource(R.drawable.select_pricebg_withborder);
                    ColorMatrixPaints.setTextColor(context, R.color.black, yearlyTitle);
                    ColorMatrixPaints.setTextColor(context, R.color.black, yearlyPrice);
                    this.monthlyCard.setBackgroundResource(R.drawable.select_pricebg_withborder);
                    ColorMatrixPaints.setTextColor(context, R.color.black, monthlyTitle);
                    ColorMatrixPaints.setTextColor(context, R.color.black, monthlyPrice);
                }
                // The lifetime branch styles all three cards itself and returns, skipping the
                // shared tail below.
                return;
            }
            this.yearlyCard.setBackgroundResource(R.drawable.select_pricebg_with_selction);
            ColorMatrixPaints.setTextColor(context, R.color.black, yearlyTitle);
            ColorMatrixPaints.setTextColor(context, R.color.black, yearlyPrice);
            this.monthlyCard.setBackgroundResource(R.drawable.select_pricebg_withborder);
            ColorMatrixPaints.setTextColor(context, R.color.black, monthlyTitle);
            pendingText = monthlyPrice;
        }
        ColorMatrixPaints.setTextColor(context, R.color.black, pendingText);
        this.lifetimeCard.setBackgroundResource(R.drawable.select_pricebg_withborder);
        ColorMatrixPaints.setTextColor(context, R.color.black, lifetimeTitle);
        ColorMatrixPaints.setTextColor(context, R.color.black, lifetimePrice);
    }
}
