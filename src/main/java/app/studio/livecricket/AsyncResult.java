/*
 * Callback contract that hands a parsed JSON object back to whoever started the request.
 */
package app.studio.livecricket;

import org.json.JSONObject;

interface AsyncResult {
    void onResult(JSONObject object);
}
