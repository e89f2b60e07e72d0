// Stand-in for Google UMP consent (the consent info update request): it succeeds at once, with
// consent not required.
package util;

import android.app.Activity;

import billing.BillingOptions;
import consent.ConsentManager;
import consent.OnConsentInfoUpdateFailureListener;
import consent.OnConsentInfoUpdateSuccessListener;

/**
 * Run calls only the success listener; the other four fields are stored but never read here.
 */
public final class ConsentRequestTask implements Runnable {
    public final ConsentManager manager;
    public final Activity activity;
    public final BillingOptions options;
    public final OnConsentInfoUpdateSuccessListener success;
    public final OnConsentInfoUpdateFailureListener failure;

    public ConsentRequestTask(ConsentManager manager, Activity activity, BillingOptions options,
                              OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        this.manager = manager;
        this.activity = activity;
        this.options = options;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
