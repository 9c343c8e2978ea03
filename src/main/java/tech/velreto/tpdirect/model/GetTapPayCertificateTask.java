/*
 * Fetches the current set of pin strings from the certificate server and wraps the outcome in a
 * result object. getTapPayCertificate chooses the production or sandbox host from the configured
 * server type, sends a GET with short timeouts and reads the whole body. Only a body that came
 * with HTTP 200 is passed to GetTapPayCertificateResult.fromResponse, which parses the JSON into a
 * set of strings. Each failure path (null context, non-200 code, thrown exception or unexpected
 * JSON) returns a result with a status code and a null certificate set instead of throwing, so
 * callers check isSuccess before reading getPkcs8Certificates.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.constant.TPDResponseStatus;

public class GetTapPayCertificateTask {

    /**
     * Timeouts are in milliseconds: 2 seconds to connect and 3 seconds to read, used for every
     * certificate request.
     */
    private static int connectTimeout = 2000;
    private static int readTimeout = 3000;


    /**
     * Runs synchronously on the caller's thread; verifyCertificatePins calls it from inside
     * HttpPostTask's background work.
     */
    public static GetTapPayCertificateTask.GetTapPayCertificateResult getTapPayCertificate(Context context) {
        try {
            // 檢查 context 是否為 null
            if (context == null) {
                TPDResponseStatus status = TPDResponseStatus.UNKNOWN_ERROR;
                return GetTapPayCertificateTask.GetTapPayCertificateResult.ofStatus(status.getStatus(), status.getMsg());
            }

            URL url;
            String cerUrl;
            // The returned instance is discarded; the call is made before getServerType is read
            // below.
            TPDSetup.getInstance(context);
            // Any server type other than Production selects the sandbox host.
            if (TPDSetup.getServerType().equals(TPDServerType.Production)) {
                cerUrl = "https://prod-crt.tappaysdk.com/certificate-server/certificate/get";
            } else {
                cerUrl = "https://sandbox-crt.tappaysdk.com/certificate-server/certificate/get";
            }
            url = new URL(cerUrl);
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            // Applies the shared connection hook, which sets nothing; verifyCertificatePins is not
            // called for this request.
            TpdConnectionHelper.prepareConnection(context, connection);

            // getResponseCode sends the GET and blocks until the status line arrives; a timeout
            // throws, and the outer catch reports it as CERTIFICATE_POST_SERVER_LOCAL_EXCEPTION.
            int responseCode = connection.getResponseCode();

            StringBuilder responseStringBuilder = new StringBuilder("");
            // Lines are joined without separators, which JSON parsing does not need;
            // try-with-resources closes the stream even when a read fails.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    responseStringBuilder.append(line);
                }
            }

            if (responseCode != HttpURLConnection.HTTP_OK) {
                TPDResponseStatus status = TPDResponseStatus.CERTIFICATE_POST_SERVER_FAILED;
                // The HTTP code becomes the message argument, so a 503 reply is reported through
                // getMsg("503").
                return GetTapPayCertificateTask.GetTapPayCertificateResult.ofStatus(status.getStatus(), status.getMsg(String.valueOf(responseCode)));
            } else {
                return GetTapPayCertificateTask.GetTapPayCertificateResult.fromResponse(responseStringBuilder.toString());
            }
        } catch (Exception e) {
            TPDResponseStatus status = TPDResponseStatus.CERTIFICATE_POST_SERVER_LOCAL_EXCEPTION;
            return GetTapPayCertificateTask.GetTapPayCertificateResult.ofStatus(status.getStatus(), status.getMsg(e.getMessage()));
        }
    }

    /**
     * Holds either an error status and message with a null certificate set, or the SUCCESS status
     * with the parsed set.
     */
    public static class GetTapPayCertificateResult {
        private Integer status;
        private String msg;
        private Set<String> pkcs8Certificates;

        private GetTapPayCertificateResult(Integer status, String msg, Set<String> pkcs8Certificates) {
            this.status = status;
            this.msg = msg;
            this.pkcs8Certificates = pkcs8Certificates;
        }
        public static GetTapPayCertificateResult ofStatus(Integer retStatus, String message) {
            return newWithStatus(retStatus, message);
        }

        private static GetTapPayCertificateResult newWithStatus(Integer retStatus, String message) {
            return new GetTapPayCertificateResult(retStatus, message, null);
        }

        public String getMsg() {
            return msg;
        }

        public Set<String> getPkcs8Certificates() {
            return pkcs8Certificates;
        }

        public Integer getStatus() {
            return status;
        }

        public Boolean isSuccess() {
            // Unboxes the Integer status and compares it with 0.
            return status == 0;
        }

        public static GetTapPayCertificateResult fromResponse(String responseBody) {
            return parseResponse(responseBody);
        }

        /**
         * Expects a body shaped like {"status":0,"msg":"...","certificate":{"pkcs8":["a","b"]}}. A
         * missing key or wrong type throws JSONException, and a non-zero status is also mapped to
         * CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT, so the server's own msg text never reaches
         * the caller.
         */
        private static GetTapPayCertificateResult parseResponse(String responseBody) {
            try {
                JSONObject rootJsonParser = new JSONObject(responseBody);
                Integer retStatus = rootJsonParser.getInt("status");
                // The msg key must exist or this throws, but its value is not kept.
                rootJsonParser.getString("msg");

                if (retStatus != 0) {
                    TPDResponseStatus status = TPDResponseStatus.CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT;
                    return GetTapPayCertificateResult.newWithStatus(status.getStatus(), status.getMsg());
                } else {
                    JSONObject cerJsonParser = rootJsonParser.getJSONObject("certificate");
                    JSONArray cerPkcs8JsonParser = cerJsonParser.getJSONArray("pkcs8");
                    // A HashSet drops repeated entries, so ["a","a","b"] yields two pins; an empty
                    // array yields an empty set, which still counts as success.
                    HashSet<String> pkcs8Arr = new HashSet<>();
                    for (int i = 0; i < cerPkcs8JsonParser.length(); i++) {
                        pkcs8Arr.add(cerPkcs8JsonParser.getString(i));
                    }

                    return ofCertificates(pkcs8Arr);
                }
            } catch (Exception e) {
                TPDResponseStatus status = TPDResponseStatus.CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT;
                return GetTapPayCertificateResult.newWithStatus(status.getStatus(), status.getMsg());
            }
        }

        private static GetTapPayCertificateResult ofCertificates(Set<String> pkcs8Certificates) {
            TPDResponseStatus status = TPDResponseStatus.SUCCESS;
            return new GetTapPayCertificateResult(status.getStatus(), status.getMsg(), pkcs8Certificates);
        }
    }
}
