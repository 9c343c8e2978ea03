package api.response;

/**
 * Answer to an SMS-code request (v1/sms_code, v1/users/associations/sms_code). The callers read only
 * whether it succeeded, so it carries no fields.
 */
public final class SmsCodeResponse {
}
