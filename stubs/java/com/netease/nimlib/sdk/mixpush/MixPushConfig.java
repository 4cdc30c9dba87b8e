// Stand-in for the NetEase NIM SDK's MixPushConfig (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.mixpush;

/**
 * Vendor push ids and the certificate names registered in the NIM console. No vendor push service
 * exists on this host, so they are only kept.
 */
public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;

    public String hwAppId;
    public String hwCertificateName;

    public String vivoCertificateName;

    public String oppoAppId;
    public String oppoAppKey;
    public String oppoAppSercet;
    public String oppoCertificateName;

    public String mzAppId;
    public String mzAppKey;
    public String mzCertificateName;
}
