package app.codec;

import android.content.Context;
import android.content.DialogInterface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.Bitmap;

import app.ads.PurchaseQueryParams;
import app.ads2.SkuDetailsCallback;
import app.billing.BillingManager;
import app.collage.CollageGestureListener;
import app.editor.DeformTask;
import app.editor.EditorFragment;
import app.gl.EditGlView;
import app.media.PurchaseQueryBuilder;
import app.text.WriteTextFragment;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.DashboardActivity;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

import colorpicker.ColorPickerClickListener;
import deform.DeformParams;

import java.util.ArrayList;

import imaging.BitmapReceiver;

/**
 * One holder for several roles, picked by kind. Billing kinds are connection listeners:
 * 9 = the pricing dialog's monthly plan, which looks up the monthly product and buys it;
 * 23 = the dashboard, which asks for the in-app purchases the user owns.
 * 19 holds the collage's gesture detector; 26 is the text screen's colour-picker OK.
 * 17 is the body-reshape photo's touch listener (the waist brush).
 * 15 = the photo editor's GL view render, handed to the task that waits for it.
 */
public final class EditorWrapper implements c_2, ColorPickerClickListener, View.OnTouchListener,
        EditGlView.QueryResultBitmapCallback {
    public final Object target;
    public final int kind;

    /**
     * kind picks which methods act and what type target must be; a wrong pairing fails at the
     * cast.
     */
    public EditorWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public EditorWrapper(CollageActivity activity, CollageGestureListener listener) {
        // Kind 19: a new gesture detector driven by the collage's listener.
        this(new GestureDetector(activity, listener), 19);
    }

    /** Kind 26: the picked colour becomes the text's colour. */
    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Kind 26's target must be a WriteTextFragment.
        WriteTextFragment fragment = (WriteTextFragment) target;
        // The text paint and the preview both change, so they keep the same colour.
        fragment.textData.paint.setColor(selectedColor);
        fragment.previewText.setTextColor(selectedColor);
    }

    /**
     * Kind 17: while the waist brush is on, a drag pushes the photo from where the finger was to
     * where it is (a forward deform on the GL view); other tools leave the touches to the stickers.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EditorFragment fragment = (EditorFragment) target;
        // Returning false leaves the event to other listeners.
        if (!fragment.photoEditorView.drawCirclePoint) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The deform runs on the GL thread through queueEvent; requestRender then draws its
            // result.
            fragment.glView.queueEvent(new DeformTask(this, event.getX(), event.getY(), new DeformParams(view.getWidth()), view.getHeight()));
            fragment.glView.requestRender();
        }
        // The start point is updated on every event, down included, so each move deforms only from
        // the previous point.
        fragment.touchStartX = event.getX();
        fragment.touchStartY = event.getY();
        return true;
    }

    @Override
    public void j(Y4.a_2 result) {
        // Nothing happens unless result.b is 0.
        if (result.b != 0) {
            return;
        }
        // Only kinds 9 and 23 act here; any other kind ignores the call.
        switch (kind) {
            case 9: {
                BillingManager manager = (BillingManager) target;
                ArrayList skus = new ArrayList();
                // Kind 9 needs a BillingManager whose context is a Context and whose billingClient
                // is a b_2.
                skus.add(((Context) manager.context).getString(R.string.product_id_monthly));
                a1.d_2 params = new a1.d_2((byte) 0, 9);
                // A subscription lookup for the monthly id alone.
                params.t = "subs";
                params.u = skus;
                ((b_2) manager.billingClient).d(params, new SkuDetailsCallback(manager, new SkuDetails[]{null}, 0));
                break;
            }
            case 23: {
                DashboardActivity activity = (DashboardActivity) target;
                PurchaseQueryBuilder builder = new PurchaseQueryBuilder(3);
                // Kind 23 asks only for in-app products; the results go to the dashboard's
                // listener.
                builder.productType = "inapp";
                activity.getBillingClient().c(new PurchaseQueryParams(builder, (byte) 0), activity.getProductDetailsListener());
                break;
            }
        }
    }

    @Override
    public void o() {
    }

    @Override
    public void get(Bitmap bitmap) {
        ((BitmapReceiver) target).setResultBitmap(bitmap);
    }
}
