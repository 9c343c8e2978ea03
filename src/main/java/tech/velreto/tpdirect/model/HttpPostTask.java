/*
 * Performs one JSON POST on an AsyncTask and reports the outcome to a TPDTaskListener, taking the
 * URL, headers, timeouts, accepted status codes and listener from an HttpPostTaskDto.
 * doInBackground opens an HTTPS connection and has TpdConnectionHelper pin-check the server before
 * any body is written. It then reduces every outcome to a JSONObject holding result_code and
 * message, plus content when the server status is accepted. onPostExecute runs on the main thread,
 * routes that object to onTaskSuccess or onTaskFailed and then drops the dto. Call startTask once,
 * since an AsyncTask cannot be executed twice.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

import org.json.JSONObject;

import tech.velreto.tpdirect.constant.TPDResponseStatus;
import tech.velreto.tpdirect.dto.TPDResultDto;
import tech.velreto.tpdirect.utils.SDKLog;

public class HttpPostTask extends AsyncTask<JSONObject, Void, JSONObject> {

    /**
     * Set to null in onPostExecute, so the task holds no listener after it has reported.
     */
    private HttpPostTaskDto dto;

    public HttpPostTask(HttpPostTaskDto dto) {
        this.dto = dto;
    }

    public void startTask() {
        // execute must be called on the main thread; the request JSON arrives in doInBackground as
        // jsonObject[0].
        this.execute(dto.getRequestJO());
    }

    @Override
    public JSONObject doInBackground(JSONObject... jsonObject) {
        StringBuilder responseStringBuilder = new StringBuilder("");
        // Collects the outcome; each path returns this object except a lost context or a
        // JSONException while writing the fallback error.
        JSONObject jsonObj = new JSONObject();
        try {
            // The context is held weakly and may be collected while the task waits; in that case
            // null is returned and onPostExecute reports nothing.
            Context context = dto.getWeakContext().get();
            if (context == null) {
                return null;
            }

            HttpsURLConnection connection = null;
            BufferedReader reader = null;
            int responseCode;
            try {
                URL url = new URL(dto.getUrl());
                connection = (HttpsURLConnection) url.openConnection();
                connection.setConnectTimeout(dto.getConnectTimeout());
                connection.setReadTimeout(dto.getReadTimeout());
                connection.setRequestProperty("Content-Type", "application/json");
                // Content-Language carries the device's default language code, such as "en".
                connection.setRequestProperty("Content-Language", Locale.getDefault().getLanguage());
                connection.setRequestMethod("POST");
                connection.setDoInput(true);

                // Caller headers are applied after the defaults, so a header with the same name
                // replaces Content-Type or Content-Language; a null map throws and is reported by
                // the catch below as POST_SERVER_LOCAL_EXCEPTION.
                for (Map.Entry<String, String> entry : dto.getHeaders().entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }

                // Every request property must be set before this point, because
                // verifyCertificatePins calls connect(), after which setRequestProperty throws
                // IllegalStateException.
                TpdConnectionHelper.prepareConnection(context, connection);
                // A failure to fetch pins comes back as a result here; a pin mismatch or handshake
                // error is thrown as SSLException and reported by the catch below as
                // POST_SERVER_LOCAL_EXCEPTION.
                TPDResultDto tpdResultDto = TpdConnectionHelper.verifyCertificatePins(context, connection);
                if(!tpdResultDto.isSuccess()) {
                    jsonObj.put("result_code", tpdResultDto.getResultCode());
                    jsonObj.put("message", tpdResultDto.getMessage());
                    return jsonObj;
                }

                // The connection was already opened by the pin check, so the body is sent over
                // that same connection.
                OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());

                SDKLog.d(dto.getTag(), "x-api-key=[hidden]");
                SDKLog.d(dto.getTag(), "request url="+dto.getUrl());
                // With logging disabled, only a placeholder is logged and the request fields stay
                // out of the log.
                if (dto.getIsCanLog()) {
                    SDKLog.d(dto.getTag(), "request="+jsonObject[0].toString());
                } else {
                    SDKLog.d(dto.getTag(), "request="+"[ Not showing request params here for avoiding toString method.]");
                }
                out.write(jsonObject[0].toString());

                out.flush();
                out.close();

                // For error codes such as 404, getInputStream throws an IOException, so those
                // replies are reported through the catch below.
                responseCode = connection.getResponseCode();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));

                String line;
                while ((line = reader.readLine()) != null) {
                    responseStringBuilder.append(line);
                }
            } catch (Exception e) {
                SDKLog.e(dto.getTag(), "connection ,exception :"+ Log.getStackTraceString(e));
                TPDResponseStatus status = TPDResponseStatus.POST_SERVER_LOCAL_EXCEPTION;
                jsonObj.put("result_code", status.getStatus());
                jsonObj.put("message", status.getMsg(e.getMessage()));
                return jsonObj;
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }

            String responseString = responseStringBuilder.toString();
            SDKLog.d(dto.getTag(), "response="+responseString);

            if (responseCode != HttpURLConnection.HTTP_OK) {
                TPDResponseStatus status = TPDResponseStatus.POST_SERVER_FAILED;
                jsonObj.put("result_code", status.getStatus());
                // The code is passed as the message argument, so a 204 reply formats through
                // getMsg("204").
                jsonObj.put("message", status.getMsg(String.valueOf(responseCode)));
            } else {
                try {
                    // The server's status and msg are copied as they are; with successStatus [0],
                    // status 0 also attaches the whole response as content, while status 1 leaves
                    // content out.
                    JSONObject responseJson = new JSONObject(responseString);
                    Integer retStatus = responseJson.getInt("status");
                    String message = responseJson.getString("msg");

                    jsonObj.put("result_code", retStatus);
                    jsonObj.put("message", message);

                    // getSuccessStatus must be non-null here; a null list throws, and the catch
                    // overwrites result_code and message with SERVER_GET_WRONG_CONTENT.
                    if (dto.getSuccessStatus().contains(retStatus)) {
                        jsonObj.put("content", responseJson);
                    }
                } catch (Exception e) {
                    SDKLog.e(dto.getTag(), "parse data ,exception :"+ Log.getStackTraceString(e));
                    TPDResponseStatus status = TPDResponseStatus.SERVER_GET_WRONG_CONTENT;
                    jsonObj.put("result_code", status.getStatus());
                    jsonObj.put("message", status.getMsg());
                }
            }
        } catch (Exception e) {
            SDKLog.e(dto.getTag(), "doInBackground ,exception :"+ Log.getStackTraceString(e));
            TPDResponseStatus status = TPDResponseStatus.UNKNOWN_ERROR;
            // Writing the fallback status can fail as well; then null is returned and no listener
            // is called.
            try {
                jsonObj.put("result_code", status.getStatus());
                jsonObj.put("message", status.getMsg());
            } catch (JSONException ex) {
                SDKLog.e(dto.getTag(), "doInBackground ,exception :"+ Log.getStackTraceString(ex));
                return null;
            }
        }

        return jsonObj;
    }

    @Override
    public void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        // Send final result to UI
        TPDTaskListener tpdTaskListener = dto.getTpdTaskListener();
        try {
            // A null result means the context is gone, so there is no one to report to.
            if (result == null) {
                return;
            }
            Integer status = result.getInt("result_code");
            String msg = result.getString("message");

            // A null success list treats any status as success. An accepted status without a
            // content key makes getJSONObject throw, so the listener gets onTaskFailed with
            // UNKNOWN_ERROR instead.
            if (dto.getSuccessStatus() == null || dto.getSuccessStatus().contains(status)) {
                JSONObject content;
                content = result.getJSONObject("content");
                tpdTaskListener.onTaskSuccess(content, dto.getTpdApi());
            } else {
                tpdTaskListener.onTaskFailed(status, msg, dto.getTpdApi());
            }
        } catch (JSONException e) {
            TPDResponseStatus status = TPDResponseStatus.UNKNOWN_ERROR;
            tpdTaskListener.onTaskFailed(status.getStatus(), status.getMsg(), dto.getTpdApi());
        } finally {
            // Runs in finally, so the dto and its listener are released on every path, including
            // the early return for a null result.
            dto = null;
        }
    }
}
