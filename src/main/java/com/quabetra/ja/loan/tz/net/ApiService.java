/*
 * Declares the backend endpoints as Retrofit methods whose paths are resolved against the client's
 * base URL. Each method returns a cold RxJava Observable: the HTTP request runs when it is
 * subscribed, and a new request runs for each subscription. GET calls send no parameters. Most
 * POST calls send a PostBody as JSON. Four calls send form fields or multipart parts instead.
 * Every response body is read into a GHResponse envelope around the typed data.
 */
package com.quabetra.ja.loan.tz.net;

import com.quabetra.ja.loan.tz.obj.ABCObj;
import com.quabetra.ja.loan.tz.obj.CPObj;
import com.quabetra.ja.loan.tz.obj.CUObj;
import com.quabetra.ja.loan.tz.obj.DCObj;
import com.quabetra.ja.loan.tz.obj.DLObj;
import com.quabetra.ja.loan.tz.obj.ImgObj;
import com.quabetra.ja.loan.tz.obj.LhsObj;
import com.quabetra.ja.loan.tz.obj.LhscObj;
import com.quabetra.ja.loan.tz.obj.LhspObj;
import com.quabetra.ja.loan.tz.obj.MsObj;
import com.quabetra.ja.loan.tz.obj.PopObj;
import com.quabetra.ja.loan.tz.obj.PostBody;
import com.quabetra.ja.loan.tz.obj.ProDtlObj;
import com.quabetra.ja.loan.tz.obj.ProListObj;
import com.quabetra.ja.loan.tz.obj.ProObj;
import com.quabetra.ja.loan.tz.obj.RpObj;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.StartObj;
import com.quabetra.ja.loan.tz.obj.UpldObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The loan backend. Each call answers a GHResponse; the stored token goes in a "token" header. */
public interface ApiService {

    /**
     * This request carries nothing beyond the token header that RetrofitClient adds, so the server
     * can identify the user only from that token.
     */
    @GET("api/currentUser")
    Observable<GHResponse<UserObj>> currentUser();

    @GET("api/image")
    Observable<GHResponse<ImgObj>> image();

    @GET("api/startConfig")
    Observable<GHResponse<StartObj>> startConfig();

    @GET("api/customerInfo")
    Observable<GHResponse<CUObj>> customerInfo();

    /**
     * Like the other GET calls, this takes no arguments and has no request body.
     */
    @GET("api/guestProducts")
    Observable<GHResponse<ProObj>> guestProducts();

    /**
     * ScalarsConverterFactory handles only strings and primitives, so the PostBody falls through
     * to Gson and is sent as JSON.
     */
    @POST("api/userByCategory")
    Observable<GHResponse<UserObj>> userByCategory(@Body PostBody body);

    @POST("api/passwordLogin")
    Observable<GHResponse<UserObj>> passwordLogin(@Body PostBody body);

    /**
     * An SmpObj answer has no fields, so callers judge the outcome from the envelope's code and
     * msg alone.
     */
    @POST("api/userStatus")
    Observable<GHResponse<SmpObj>> userStatus(@Body PostBody body);

    @POST("api/newPassword")
    Observable<GHResponse<UserObj>> newPassword(@Body PostBody body);

    @POST("api/register")
    Observable<GHResponse<UserObj>> register(@Body PostBody body);

    @POST("api/repayment")
    Observable<GHResponse<RpObj>> repayment(@Body PostBody body);

    @POST("api/captchaRequest")
    Observable<GHResponse<UserObj>> captchaRequest(@Body PostBody body);

    @POST("api/residentialInfo")
    Observable<GHResponse<UserObj>> residentialInfo(@Body PostBody body);

    @POST("api/employmentInfo")
    Observable<GHResponse<UserObj>> employmentInfo(@Body PostBody body);

    @POST("api/referees")
    Observable<GHResponse<UserObj>> referees(@Body PostBody body);

    @POST("api/userByMobile")
    Observable<GHResponse<UserObj>> userByMobile(@Body PostBody body);

    @POST("api/captchaCheck")
    Observable<GHResponse<UserObj>> captchaCheck(@Body PostBody body);

    @POST("api/captchaSend")
    Observable<GHResponse<UserObj>> captchaSend(@Body PostBody body);

    @POST("api/fcmToken")
    Observable<GHResponse<SmpObj>> fcmToken(@Body PostBody body);

    /**
     * accountInfo, loanStatus, creditInfo, userFlag and userSummary all return the same ABCObj
     * type, and each fills only the parts of it that its endpoint sends.
     */
    @POST("api/accountInfo")
    Observable<GHResponse<ABCObj>> accountInfo(@Body PostBody body);

    @POST("api/loanStatus")
    Observable<GHResponse<ABCObj>> loanStatus(@Body PostBody body);

    @POST("api/creditInfo")
    Observable<GHResponse<ABCObj>> creditInfo(@Body PostBody body);

    @POST("api/userFlag")
    Observable<GHResponse<ABCObj>> userFlag(@Body PostBody body);

    @POST("api/userSummary")
    Observable<GHResponse<ABCObj>> userSummary(@Body PostBody body);

    @POST("api/productList")
    Observable<GHResponse<ProListObj>> productList(@Body PostBody body);

    /**
     * Whether the application was accepted shows only in the envelope's code.
     */
    @POST("api/loanApply")
    Observable<GHResponse<SmpObj>> loanApply(@Body PostBody body);

    @POST("api/tokenLogin")
    Observable<GHResponse<UserObj>> tokenLogin(@Body PostBody body);

    @POST("api/applyProgress")
    Observable<GHResponse<CPObj>> applyProgress(@Body PostBody body);

    @POST("api/dictionary")
    Observable<GHResponse<DLObj>> dictionary(@Body PostBody body);

    /**
     * Retrofit passes the declared List type to Gson, so data must be a JSON array; an empty array
     * gives an empty list, and a missing data gives null.
     */
    @POST("api/loanHistory")
    Observable<GHResponse<List<LhscObj>>> loanHistory(@Body PostBody body);

    @POST("api/loanPayments")
    Observable<GHResponse<List<LhspObj>>> loanPayments(@Body PostBody body);

    @POST("api/messages")
    Observable<GHResponse<MsObj>> messages(@Body PostBody body);

    @POST("api/messageSummary")
    Observable<GHResponse<MsObj>> messageSummary(@Body PostBody body);

    /**
     * Like loanHistory, this reads data as a JSON array rather than as a single object.
     */
    @POST("api/loanSummaries")
    Observable<GHResponse<List<LhsObj>>> loanSummaries(@Body PostBody body);

    @POST("api/products")
    Observable<GHResponse<ProObj>> products(@Body PostBody body);

    @POST("api/productDetail")
    Observable<GHResponse<ProDtlObj>> productDetail(@Body PostBody body);

    /**
     * Each popup element is read into its own PopObj.
     */
    @POST("api/popups")
    Observable<GHResponse<List<PopObj>>> popups(@Body PostBody body);

    @POST("api/debtCheck")
    Observable<GHResponse<DCObj>> debtCheck(@Body PostBody body);

    /** Ends the session of the token sent. */
    @POST("api/logout")
    Observable<GHResponse<SmpObj>> logout(@Body PostBody body);

    /** The same endpoint as fcmToken. */
    @POST("api/fcmToken")
    Observable<GHResponse<SmpObj>> uploadFcmToken(@Body PostBody body);

    @FormUrlEncoded
    @POST("api/submitForm")
    Observable<GHResponse<UpldObj>> submitForm(
            @Field("itCode") String itCode,
            @Field("nId") String nId,
            @Field("useLocCard") String useLocCard,
            @Field("product") String product,
            @Field("jobSector") String jobSector,
            @Field("salaryDate") String salaryDate,
            @Field("salaryBank") String salaryBank,
            @Field("salaryBankAccount") String salaryBankAccount,
            @Field("store") String store,
            @Field("emailAddress") String emailAddress,
            @Field("bizName") String bizName,
            @Field("loanIncl") String loanIncl,
            @Field("maritalStatus") String maritalStatus,
            @Field("residentialAddress") String residentialAddress,
            @Field("residentialState") String residentialState,
            @Field("eduLevel") String eduLevel,
            @Field("householdMember") String householdMember,
            @Field("residentialType") String residentialType,
            @Field("residentialLength") String residentialLength,
            @Field("incoming") String incoming,
            @Field("outgoing") String outgoing,
            @Field("mobile") String mobile,
            @Field("userId") String userId,
            @Field("unitNo") String unitNo,
            @Field("extraInfo") String extraInfo);

    /**
     * eduLevel and extraInfo go out under the same field names as in submitForm. Here userId comes
     * first, whereas submitForm puts it near the end.
     */
    @FormUrlEncoded
    @POST("api/extendedForm")
    Observable<GHResponse<UpldObj>> extendedForm(
            @Field("userId") String userId,
            @Field("unitCode") String unitCode,
            @Field("idType") String idType,
            @Field("area") String area,
            @Field("size") String size,
            @Field("deptFeq") String deptFeq,
            @Field("profession") String profession,
            @Field("eduLevel") String eduLevel,
            @Field("company") String company,
            @Field("companyScale") String companyScale,
            @Field("industry") String industry,
            @Field("marriageStatus") String marriageStatus,
            @Field("liveWithFather") String liveWithFather,
            @Field("liveWithMother") String liveWithMother,
            @Field("liveWithSpouse") String liveWithSpouse,
            @Field("fatherMobile") String fatherMobile,
            @Field("motherMobile") String motherMobile,
            @Field("spouseMobile") String spouseMobile,
            @Field("spouseIdType") String spouseIdType,
            @Field("spouseIdNo") String spouseIdNo,
            @Field("hasChild") String hasChild,
            @Field("monthlyExpense") String monthlyExpense,
            @Field("contactPersonName") String contactPersonName,
            @Field("contactPersonRela") String contactPersonRela,
            @Field("contactPersonMobile") String contactPersonMobile,
            @Field("contactPersonAddress") String contactPersonAddress,
            @Field("extraInfo") String extraInfo);

    /**
     * birthday is sent exactly as the caller formats it; nothing here converts it.
     */
    @FormUrlEncoded
    @POST("api/personalInfo")
    Observable<GHResponse<UserObj>> personalInfo(
            @Field("userId") String userId,
            @Field("firstName") String firstName,
            @Field("middleName") String middleName,
            @Field("lastName") String lastName,
            @Field("birthday") String birthday,
            @Field("gender") String gender);

    @Multipart
    @POST("api/idImages")
    Observable<GHResponse<UserObj>> idImages(
            @Part("userId") String userId,
            @Part("cardType") String cardType,
            @Part("nationalId") String nationalId,
            @Part MultipartBody.Part front,
            @Part MultipartBody.Part back);
}
