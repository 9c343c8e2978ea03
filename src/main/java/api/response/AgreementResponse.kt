/*
 * Gson-mapped wrapper; getAgreementList returns the agreements list as is, which defaults to null.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class AgreementResponse(
    @SerializedName("agreements") val agreements: List<UserAgreementInfo>? = null
){

    fun getAgreementList():List<UserAgreementInfo>?{
        return agreements
    }
}
