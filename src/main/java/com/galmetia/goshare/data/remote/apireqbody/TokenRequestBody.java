/*
 * Gson request body that pairs a token with a client_type, which the constructor always sets to 1.
 */
package com.galmetia.goshare.data.remote.apireqbody;

import com.google.gson.annotations.SerializedName;

public final class TokenRequestBody {
    @SerializedName("token")
    String token;

    @SerializedName("client_type")
    int clientType;

    public TokenRequestBody(String token) {
        this.token = token;
        clientType = 1;
    }
}
