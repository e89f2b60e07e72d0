// Stand-in for Google UMP consent (ConsentInformation.OnConsentInfoUpdateFailureListener).
package consent;

import status.ResponseResult;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ResponseResult error);
}
