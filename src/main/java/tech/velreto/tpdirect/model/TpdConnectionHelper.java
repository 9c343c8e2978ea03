/*
 * Connection helpers for the HTTPS calls, centred on public-key pinning. verifyCertificatePins
 * loads the expected pins from SharedPreferences, or on first use from GetTapPayCertificateTask,
 * then opens the connection. It validates the server chain against the platform trust store
 * through getTrustedChain and hashes each certificate's public key into a base64 SHA-256 pin. A
 * match with any stored pin succeeds; otherwise cached pins are refreshed once and checked again,
 * and a final mismatch throws SSLPeerUnverifiedException listing the chain's pins. The pins are
 * stored under one fixed preferences key, so every caller in the app shares them.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.constant.TPDResponseStatus;
import tech.velreto.tpdirect.dto.TPDResultDto;

class TpdConnectionHelper {

    public static void prepareConnection(Context context, HttpsURLConnection connection) {
        // No additional connection setup is applied.
    }

    /**
     * Only the OS release and device model vary; the other values are constants.
     */
    public static JSONObject buildDeviceInfo() throws JSONException {
        JSONObject deviceInfoJo2 = new JSONObject();
        deviceInfoJo2.put("devicetype", 2);
        deviceInfoJo2.put("sdkversion", 27L);
        deviceInfoJo2.put("osversion", "Android "+Build.VERSION.RELEASE);
        deviceInfoJo2.put("devicemodel", Build.MODEL);
        deviceInfoJo2.put("geoloc", "UNKNOWN");
        return deviceInfoJo2;
    }


    // Validates the server chain against the platform trust store and returns the trusted chain.
    private static List<X509Certificate> getTrustedChain(
            HttpsURLConnection conn) throws KeyStoreException, NoSuchAlgorithmException, SSLException {
        X509Certificate[] chain;

        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore initialises the factory with the platform's default trusted CAs.
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager x509TrustManager = null;
        // The first X509TrustManager found is used.
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }
        // checkServerTrusted validates the chain for the given host and returns the chain as built
        // up to a trusted root, which can differ from what the server sent.
        X509TrustManagerExtensions trustManagerExt =
                new X509TrustManagerExtensions(x509TrustManager);

        // Valid only after connect(); verifyCertificatePins connects before calling this.
        Certificate[] peerCertificates = conn.getServerCertificates();
        // A peer certificate that is not X.509 makes copyOf throw ArrayStoreException, which
        // verifyCertificatePins wraps as SSLException.
        chain = Arrays.copyOf(peerCertificates, peerCertificates.length, X509Certificate[].class);
        String hostname = conn.getURL().getHost();

        try {
            return trustManagerExt.checkServerTrusted(chain, "RSA", hostname);
        } catch (CertificateException e) {
            throw new SSLException(e);
        }
    }

    public static TPDResultDto verifyCertificatePins(
            Context context, HttpsURLConnection httpsConn) throws SSLException {

        // True while the pins come from the cache, allowing one refresh on mismatch; a fresh fetch
        // below sets it false, so each call fetches from the network at most once.
        Boolean shouldRetry = true;

        SharedPreferences prefs = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        Set<String> pkcs8Certificates = prefs.getStringSet("TPD_TAPPAY_CERTIFICATES", null);
        // No cached pins yet, so they are fetched synchronously; a failed fetch is returned as a
        // result with the fetch status instead of being thrown.
        if (pkcs8Certificates == null) {
            GetTapPayCertificateTask.GetTapPayCertificateResult getTapPayCertificateResult = GetTapPayCertificateTask.getTapPayCertificate(context);
            if (!getTapPayCertificateResult.isSuccess()) {
                return new TPDResultDto(getTapPayCertificateResult.getStatus(), getTapPayCertificateResult.getMsg());
            }

            pkcs8Certificates = getTapPayCertificateResult.getPkcs8Certificates();
            shouldRetry = false;

            // apply writes in the background; this call uses the in-memory set directly.
            prefs.edit().putStringSet("TPD_TAPPAY_CERTIFICATES", pkcs8Certificates).apply();
        }

        Boolean matchesFound = false;
        try {
            // connect() performs the TLS handshake; any failure, timeouts included, is rethrown as
            // SSLException.
            httpsConn.connect();
        } catch (Exception pe) {
            throw new SSLException(pe);
        }

        String chainHashes;
        try {
            List<String> hashes = new ArrayList<>();

            // digest() resets the MessageDigest, so one instance hashes each certificate
            // separately.
            MessageDigest shaDigest = MessageDigest.getInstance("SHA-256");
            List<X509Certificate> chainsCertificates = getTrustedChain(httpsConn);
            chainHashes = "";
            for (Certificate chainCertificate : chainsCertificates) {
                // getEncoded returns the key in SubjectPublicKeyInfo DER form, so certificates
                // that share a key yield the same pin.
                byte[] publicKey = chainCertificate.getPublicKey().getEncoded();
                shaDigest.update(publicKey, 0, publicKey.length);
                String pin = Base64.encodeToString(shaDigest.digest(), Base64.NO_WRAP);
                // Each entry reads "    sha256/" plus the pin and a newline; the text is used only
                // in the failure message.
                chainHashes += ("    sha256/" + pin + "\n");
                hashes.add(pin);
            }

            // A pin on any certificate in the trusted chain (leaf, intermediate or root) is
            // enough.
            matchesFound = containsAny(pkcs8Certificates, hashes);

            if(matchesFound) {
                return TPDResultDto.valueOf(TPDResponseStatus.SUCCESS);
            }

            // Cached pins did not match, so they are fetched again and the cache is overwritten;
            // when the pins were just fetched, the same set is simply checked twice.
            if(shouldRetry) {
                GetTapPayCertificateTask.GetTapPayCertificateResult getTapPayCertificateResult = GetTapPayCertificateTask.getTapPayCertificate(context);
                if (!getTapPayCertificateResult.isSuccess()) {
                    return new TPDResultDto(getTapPayCertificateResult.getStatus(), getTapPayCertificateResult.getMsg());
                }

                pkcs8Certificates = getTapPayCertificateResult.getPkcs8Certificates();

                prefs.edit().putStringSet("TPD_TAPPAY_CERTIFICATES", pkcs8Certificates).apply();
            }

            matchesFound = containsAny(pkcs8Certificates, hashes);

            if(matchesFound) {
                return TPDResultDto.valueOf(TPDResponseStatus.SUCCESS);
            }
        } catch (Exception pe) {
            throw new SSLException(pe);
        }

        // Render Chain Hashes
        throw new SSLPeerUnverifiedException(
                "Certificate pinning failure\n"
                        + "  Peer certificate chain:\n"
                        + chainHashes
        );
    }

    /**
     * Returns true at the first stored pin found among the chain's pins; an empty stored set never
     * matches.
     */
    private static Boolean containsAny (Set<String> pkcs8Certificates, List<String> hashes) {
        for (String pkcs8Certificate : pkcs8Certificates) {
            if (hashes.contains(pkcs8Certificate)){
                return true;
            }
        }

        return false;
    }
}
