/*
 * Builds a TLS SSLSocketFactory whose server check trusts the certificate read from an app asset.
 * The lazily created singleton reads the X.509 certificate in readCert, wraps it in MyTrustManager
 * and initialises an SSLContext with that single trust manager. Callers take the factory and the
 * trust manager through the two getters, for example to configure an HTTP client. Any failure
 * during setup is printed and leaves the affected fields null, so the getters can return null.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;

import com.dorrabex.newtrunk.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 自签证书SSL认证
 */
public class SSLUtils {
    /**
     * Name of the asset file that readCert opens.
     */
    private static String CERTIFICATE_NAME="shide.crt";
    private static final String HOST_NAME="test-gateway.example";
    private SSLSocketFactory mSslSocketFactory;
    private X509Certificate x509Certificate;
    private SSLContext sslContext;
    private  MyTrustManager mTrustManager;
    private static SSLUtils instance;

    private SSLUtils() {
        initSslSocketFactory();
    }

    /**
     * An exception here leaves mSslSocketFactory null, and it also leaves mTrustManager null if it
     * is thrown before the trust manager is built.
     */
    private void initSslSocketFactory() {
        try {
            sslContext = SSLContext.getInstance("TLS");
            x509Certificate = readCert(BaseApplication.getAppContext(), CERTIFICATE_NAME);
            mTrustManager = new MyTrustManager(x509Certificate);
            //使用构造出的trustManger初始化SSLContext对象
            sslContext.init(null, new TrustManager[]{mTrustManager}, new SecureRandom());
            //获得SSLSocketFactory对象
            mSslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the first call and reused afterwards, so the certificate is read once per
     * process.
     */
    public static SSLUtils getInstance() {

        if (null == instance) {
            instance = new SSLUtils();
        }
        return instance;
    }

    /**
     * 读取证书
     */
    private static X509Certificate readCert(Context context, String cerFileName) {

        // Returns null if the asset cannot be opened or parsed; once the open succeeds, the stream
        // is closed whether or not parsing works.
        X509Certificate x509Certificate = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(cerFileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            x509Certificate = (X509Certificate) cf.generateCertificate(is);

        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {

            if (null != is) {
                try {
                    is.close();
                } catch (Throwable ignore) {
                }
            }

        }

        return x509Certificate;
    }

    public SSLSocketFactory getmSslSocketFactory() {
        return mSslSocketFactory;
    }

    public  MyTrustManager getmTrustManager() {
        return mTrustManager;
    }

    /**
     * Server checks go to a platform trust manager built over a key store that holds only the
     * asset certificate, so a server chain passes only when it validates against that certificate.
     */
    private static final class MyTrustManager implements X509TrustManager {
        X509Certificate trustedCertificate;
        private final X509TrustManager delegate;
        MyTrustManager(X509Certificate certificate) {
            this.trustedCertificate = certificate;
            this.delegate = createDelegate(certificate);
        }
        /**
         * Loads an empty key store (load with null), adds the certificate under one alias and
         * returns the first X509TrustManager from the default factory. It returns null when the
         * certificate is null or any step throws.
         */
        private static X509TrustManager createDelegate(X509Certificate certificate) {
            if (certificate == null) {
                return null;
            }
            try {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry("trusted", certificate);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
        }
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String arg1) throws CertificateException {
            // Without a delegate every server chain is rejected with CertificateException, so a
            // missing or unreadable asset makes each handshake that uses this manager fail.
            if (delegate == null) throw new CertificateException("checkServerTrusted No trusted server cert found!");
            delegate.checkServerTrusted(chain, arg1);
        }
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
