/*
 * Read-only bundle of what one HttpPostTask needs: URL, request JSON, extra headers, timeouts, the
 * server status codes counted as success, the API value handed back to the listener, and a log
 * tag. Instances are made only through the nested Builder, whose build passes the builder to the
 * private constructor, which copies each field. The builder runs no checks and sets no defaults
 * except isCanLog, which starts true, so unset fields stay null. HttpPostTask needs headers,
 * timeouts and url set, and a null success list changes how onPostExecute decides success.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class HttpPostTaskDto {


    private String tag;
    /**
     * Held weakly; HttpPostTask returns without reporting once the referenced context is gone.
     */
    private WeakReference<Context> weakContext;
    /**
     * When false, HttpPostTask logs a placeholder in place of the request body.
     */
    private Boolean isCanLog;
    private TPDAPIHelper.TPDAPI tpdApi;
    private String url;
    private JSONObject requestJo;
    /**
     * Server status values counted as success: doInBackground attaches content only for these, and
     * onPostExecute calls onTaskSuccess only for these.
     */
    private List<Integer> successStatus;
    private Map<String, String> headers;
    /**
     * Milliseconds, unboxed when passed to HttpsURLConnection, so a null value throws and is
     * reported as a local exception.
     */
    private Integer connectTimeout;
    private Integer readTimeout;
    private TPDTaskListener tpdTaskListener;

    /**
     * Fields are copied by reference, so the map, list and JSON object are shared with the
     * builder: later builder calls leave this instance alone, but changing those objects is
     * visible here.
     */
    private HttpPostTaskDto(Builder builder){
        this.tag = builder.tag;
        this.weakContext = builder.weakContext;
        this.tpdApi = builder.tpdApi;
        this.url = builder.url;
        this.requestJo = builder.requestJo;
        this.successStatus = builder.successStatus;
        this.headers = builder.headers;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.tpdTaskListener = builder.tpdTaskListener;
        this.isCanLog = builder.isCanLog;
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Boolean getIsCanLog() { return isCanLog;}

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public JSONObject getRequestJO() {
        return requestJo;
    }

    public List<Integer> getSuccessStatus() {
        return successStatus;
    }

    public String getTag() {
        return tag;
    }

    public TPDAPIHelper.TPDAPI getTpdApi() {
        return tpdApi;
    }

    public TPDTaskListener getTpdTaskListener() {
        return tpdTaskListener;
    }

    public String getUrl() {
        return url;
    }

    public WeakReference<Context> getWeakContext() { return weakContext;}


    //Builder
    public static class Builder {


        private String tag;
        private WeakReference<Context> weakContext;
        /**
         * The only field with a default; the request body is logged unless isCanLog(false) is
         * called.
         */
        private Boolean isCanLog = true;
        private TPDAPIHelper.TPDAPI tpdApi;
        private String url;
        private JSONObject requestJo;
        private List<Integer> successStatus;
        private Map<String, String> headers;
        private Integer connectTimeout;
        private Integer readTimeout;
        private TPDTaskListener tpdTaskListener;

        public Builder() {
        }

        /**
         * Each call creates a new dto from the builder's current state, so one builder can produce
         * several dtos.
         */
        public HttpPostTaskDto build() {
            return new HttpPostTaskDto(this);
        }


        public Builder connectTimeout(Integer connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder isCanLog(Boolean isCanLog) {
            this.isCanLog = isCanLog;
            return this;
        }


        public Builder readTimeout(Integer readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder requestJO(JSONObject requestJo) {
            this.requestJo = requestJo;
            return this;
        }

        public Builder successStatus(List<Integer> successStatus) {
            this.successStatus = successStatus;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder tpdApi(TPDAPIHelper.TPDAPI tpdApi) {
            this.tpdApi = tpdApi;
            return this;
        }

        public Builder tpdTaskListener(TPDTaskListener tpdTaskListener) {
            this.tpdTaskListener = tpdTaskListener;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * The caller creates the WeakReference; the builder does not wrap a Context itself.
         */
        public Builder weakContext(WeakReference<Context> weakContext) {
            this.weakContext = weakContext;
            return this;
        }


    }

}
