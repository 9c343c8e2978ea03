/*
 * Gson model carrying one user id, serialized under the key user_id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Association(@SerializedName("user_id") var userId: String) {

}
