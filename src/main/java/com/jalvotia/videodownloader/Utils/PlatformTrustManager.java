/*
 * X.509 trust manager that passes every client and server certificate check to the platform's
 * default trust manager. Each call builds that manager afresh through platformManager, so no state
 * is kept between checks. A failed lookup surfaces as CertificateException from the check methods
 * and as a null issuer array from getAcceptedIssuers.
 */
package com.jalvotia.videodownloader.Utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
        platformManager().checkClientTrusted(arg0, arg1);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
        platformManager().checkServerTrusted(arg0, arg1);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platformManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return null;
        }
    }

    // Looks up the system's default certificate checks.
    private static X509TrustManager platformManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory offers is used; if none is offered, the
            // exception after the loop is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }
}
