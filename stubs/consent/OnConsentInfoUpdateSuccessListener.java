// Stand-in for Google UMP consent (ConsentInformation.OnConsentInfoUpdateSuccessListener).
package consent;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
