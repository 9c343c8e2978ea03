/*
 * Holds card fields in StringBuffers and turns them into a prime through TPDAPIHelper.getPrime,
 * acting as its own TPDTaskListener. A card is built either directly from buffers or through
 * setup. setup attaches a TPDForm, and getPrime copies the form's values into the buffers before
 * each request. Callers register failure and success callbacks, and GetPrime results are parsed
 * and forwarded to them, while results tagged with other APIs are only logged. The static validate
 * checks number, expiry and CCV without any network call.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;

import org.json.JSONException;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDCardGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;
import tech.velreto.tpdirect.model.TPDStatus;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.model.Validation;
import tech.velreto.tpdirect.utils.CardTypeMapper;
import tech.velreto.tpdirect.utils.SDKLog;

public final class TPDCard implements TPDTaskListener {
    private Context contextSetup;

    private StringBuffer strCardNumber;
    private StringBuffer strCardIssueMonth;
    private StringBuffer strCardIssueYear;
    private StringBuffer strCCV;

    private TPDGetPrimeFailureCallback failureCallback;
    private TPDCardGetPrimeSuccessCallback successCallback;
    private TPDForm form;
    private TPDSetup setup;

    /**
     * Passes an empty CCV buffer, so the later request skips the CCV check.
     */
    public TPDCard(Context context, StringBuffer strCardNumber, StringBuffer strDueMonth, StringBuffer strDueYear) {
        this(context, strCardNumber, strDueMonth, strDueYear, new StringBuffer(""));
    }

    public TPDCard(Context context, StringBuffer strCardNumber, StringBuffer strDueMonth, StringBuffer strDueYear, StringBuffer strCCV) {
        // With a null context the constructor returns at once, so every field, setup included,
        // stays null.
        if (null == context) {
            return;
        }

        contextSetup = context;
        // Null buffers become empty ones so the later delete and append calls have an object to
        // act on.
        strCardNumber = (null == strCardNumber) ? new StringBuffer("") : strCardNumber;
        strDueMonth = (null == strDueMonth) ? new StringBuffer("") : strDueMonth;
        strDueYear = (null == strDueYear) ? new StringBuffer("") : strDueYear;
        strCCV = (null == strCCV) ? new StringBuffer("") : strCCV;
        // The caller's buffers are stored by reference, so clearing done by TPDAPIHelper empties
        // the caller's objects as well.
        this.strCardNumber = strCardNumber;
        this.strCardIssueMonth = strDueMonth;
        this.strCardIssueYear = strDueYear;
        this.strCCV = strCCV;
        setup = TPDSetup.getInstance(contextSetup);
    }

    /**
     * Returns null for a null form; otherwise the card starts with empty buffers that getPrime
     * fills from the form.
     */
    public static TPDCard setup(TPDForm input_form) {
        if (input_form == null) {
            return null;
        }

        TPDCard card = new TPDCard(input_form.getContext(), new StringBuffer(""), new StringBuffer(""), new StringBuffer(""), new StringBuffer(""));
        card.setForm(input_form);

        return card;
    }

    /**
     * The card type is inferred from the possibly partial number and then used to check the CCV. A
     * null number leaves the type Unknown, and each null argument leaves its flag false; for
     * example a null strCCV gives CCVValid false whatever the other fields hold.
     */
    public static TPDCardValidationResult validate(StringBuffer strCardNumber, StringBuffer strDueMonth, StringBuffer strDueYear, StringBuffer strCCV) {

        TPDCardValidationResult result = new TPDCardValidationResult();
        CardType type = CardType.Unknown;
        if (strCardNumber != null) {
            int typeInt = CardTypeMapper.getCardTypeByPartialCardNumber(strCardNumber);
            type = CardTypeMapper.getCardTypeEnumByCardType(typeInt);
        }

        Boolean expiryDateValid = false;
        Boolean cardNumberValid = false;
        Boolean cvvValid = false;

        if (strCardNumber != null) {
            cardNumberValid = Validation.isCardNumberValid(strCardNumber);
        }

        if (strDueMonth != null && strDueYear != null) {
            expiryDateValid = Validation.isDueDateValid(strDueYear, strDueMonth);

        }

        if (strCCV != null) {
            cvvValid = Validation.isCardCCVAndCardTypeValid(strCCV, type);
        }

        result.setCardType(type);
        result.setCardNumberValid(cardNumberValid);
        result.setExpiryDateValid(expiryDateValid);
        result.setCCVValid(cvvValid);

        return result;
    }

    private void setForm(TPDForm _form) {
        form = _form;
    }

    /**
     * Sends the buffers with the app id, key and RBA device id from TPDSetup; this card is the
     * listener, so outcomes come back through onTaskFailed or onTaskSuccess.
     */
    public void createToken(String primeGenerator) {
        TPDAPIHelper.getPrime(contextSetup, setup.getAppID(), setup.getAppKey(), this.strCardNumber,
                this.strCardIssueYear, this.strCardIssueMonth, this.strCCV, setup.getRbaDeviceId(), this);
    }

    public void getPrime() {
        // Without a form, 88007 is reported and nothing is sent.
        if (null == form) {
            if (failureCallback != null) {
                failureCallback.onFailure(88007, "Input form not set");
            }
            return;
        }

        TPDStatus status = TPDStatus.getInstance();
        // When TPDStatus refuses, it returns without calling either callback.
        if (!status.isCanGetPrime()) {
            return;
        }

        // The buffers are emptied before appending so values from an earlier request are not
        // joined to the new ones.
        this.strCardNumber.delete(0, this.strCardNumber.length());
        this.strCardIssueYear.delete(0, this.strCardIssueYear.length());
        this.strCardIssueMonth.delete(0, this.strCardIssueMonth.length());
        this.strCCV.delete(0, this.strCCV.length());
        this.strCardNumber.append(form.getTotalCardNumber());
        this.strCardIssueYear.append(form.getDueYear());
        this.strCardIssueMonth.append(form.getDueMonth());
        this.strCCV.append(form.getCCV());
        createToken("UNKNOWN");
    }

    public TPDCard onFailureCallback(TPDGetPrimeFailureCallback callback) {
        failureCallback = callback;
        return this;
    }

    public TPDCard onSuccessCallback(TPDCardGetPrimeSuccessCallback callback) {
        successCallback = callback;
        return this;
    }

    @Override
    public void onTaskFailed(int intStatus, String strErrMsg, TPDAPIHelper.TPDAPI tpdApi) {
        // Only GetPrime failures reach failureCallback.
        switch (tpdApi) {
            case GetPrime:
                if (null != failureCallback) {
                    failureCallback.onFailure(intStatus, strErrMsg);
                }
                break;
            default:
                SDKLog.e("TPDCard", "Wrong tpdApi:" + tpdApi);
                break;
        }
    }

    @Override
    public void onTaskSuccess(JSONObject rspObj, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetPrime:
                try {
                    // card_identifier, card.prime and cardinfo are required, and a missing one
                    // throws JSONException, reported as -4. merchant_reference_info is read with
                    // optJSONObject and may be null when handed to valueOf.
                    String identifier = rspObj.getString("card_identifier");
                    JSONObject cardObj = rspObj.getJSONObject("card");
                    String prime = cardObj.getString("prime");
                    JSONObject cardinfoObj = rspObj.getJSONObject("cardinfo");
                    TPDCardInfoDto cardInfo = TPDCardInfoDto.valueOf(cardinfoObj);

                    JSONObject merchant_reference_info = rspObj.optJSONObject("merchant_reference_info");
                    TPDMerchantReferenceInfoDto merchantRefInfo = TPDMerchantReferenceInfoDto.valueOf(merchant_reference_info);
                    if (null != successCallback) {
                        successCallback.onSuccess(prime, cardInfo, identifier, merchantRefInfo);
                    }
                } catch (JSONException e) {
                    if (null != failureCallback) {
                        failureCallback.onFailure(-4, "Unknown Error");
                    }
                }
                break;
            default:
                SDKLog.e("TPDCard", "Wrong tpdApi:" + tpdApi);
                break;
        }
    }

    /**
     * getValue gives the string form, for example Cryptogram3DS gives "CRYPTOGRAM_3DS".
     */
    public enum AuthMethod {
        PanOnly("PAN_ONLY"),
        Cryptogram3DS("CRYPTOGRAM_3DS");
        private String value;

        AuthMethod(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The values do not follow declaration order (JCB is 1, Visa 2), so map codes with getValue,
     * not ordinal.
     */
    public enum CardType {
        Unknown(0),
        Visa(2),
        MasterCard(3),
        JCB(1),
        AmericanExpress(4),
        UnionPay(5);

        private int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
