package tech.velreto.tpdirect.model;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

/**
 * Receives the outcome of one gateway request: the reply's content on a success status, else the
 * status and message.
 */
public interface TPDTaskListener {
    void onTaskSuccess(JSONObject content, TPDAPIHelper.TPDAPI tpdApi);

    void onTaskFailed(int status, String message, TPDAPIHelper.TPDAPI tpdApi);
}
