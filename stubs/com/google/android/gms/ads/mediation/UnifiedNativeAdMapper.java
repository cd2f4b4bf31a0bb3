// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdMapper.
package com.google.android.gms.ads.mediation;

/** A native ad as an adapter hands it to the SDK. */
public class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }
}
