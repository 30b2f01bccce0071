/*
 * Exposes the remote loan API as one method per endpoint, and each method starts its request and
 * returns at once. Most methods copy their arguments into a new PostBody. The four upload methods
 * instead pass their values straight to the api call as separate arguments. Every method gets the
 * api from the RetrofitClient singleton, runs the request on the RxJava io scheduler and delivers
 * the GHResponse, or the error, to the caller's Observer on the Android main thread. Mobile
 * numbers go through AmountFormatter.formatMobile in the login, registration, password reset,
 * captcha and user-lookup calls.
 */
package api;

import com.quabetra.ja.loan.tz.net.GHResponse;
import com.quabetra.ja.loan.tz.net.RetrofitClient;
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

import java.io.File;
import java.util.List;

import app.device.AmountFormatter;
import app.device.ImageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoanRepository {

    /**
     * Each method that builds a request body replaces this field, so it only ever holds the body
     * of the latest such call. The upload methods, the calls that take no body and the guest
     * branch of fetchProducts leave it unchanged. Anyone reading it after a request may therefore
     * see a body left by an earlier call.
     */
    public PostBody body;

    /**
     * Only the category goes into the body. No user id is sent, so the lookup depends on the
     * category value alone.
     */
    public void fetchUserByCategory(
            Observer<GHResponse<UserObj>> c,
            String category
                          ) {
        body = new PostBody();
        body.setCategory(category);

        // subscribeOn moves the network call to the io scheduler, and observeOn passes results and
        // errors back to the main thread so the Observer may touch views. Every method below ends
        // with this same chain. subscribe(Observer) returns nothing, so a request can only be
        // cancelled through the Disposable handed to the Observer's onSubscribe.
        RetrofitClient
                .getInstance()
                .getApi()
                .userByCategory(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Builds no body and leaves the body field as it was. The request carries no parameters from
     * this class.
     */
    public void fetchCurrentUser(Observer<GHResponse<UserObj>> c) {
        RetrofitClient
                .getInstance()
                .getApi()
                .currentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The 25 values go to submitForm as positional String arguments in exactly this order, not
     * through PostBody. Because every value is a String, swapping two parameters here or in the
     * api signature still compiles but sends the wrong fields. mobile is passed as given, without
     * formatMobile.
     */
    public void uploadForm(
            Observer<GHResponse<UpldObj>> c,
            String itCode, String nId, String useLocCard, String product, String jobSector,
            String salaryDate, String salaryBank, String salaryBankAccount, String store, String emailAddress,
            String bizName, String loanIncl, String maritalStatus, String residentialAddress, String residentialState,
            String eduLevel, String householdMember, String residentialType, String residentialLength, String incoming,
            String outgoing, String mobile, String userId, String unitNo, String extraInfo
                          ) {
        RetrofitClient
                .getInstance()
                .getApi()
                .submitForm(itCode, nId, useLocCard, product, jobSector, salaryDate,
                        salaryBank, salaryBankAccount,  store, emailAddress, bizName,
                        loanIncl, maritalStatus, residentialAddress, residentialState, eduLevel,
                        householdMember, residentialType, residentialLength, incoming,
                        outgoing, mobile, userId, unitNo, extraInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    public void fetchImage(Observer<GHResponse<ImgObj>> c, String userId) {
        RetrofitClient
                .getInstance()
                .getApi()
                .image()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The number goes through formatMobile first, as in registerUser, resetPassword,
     * fetchUserByMobile and the captcha calls. All of these therefore send the same form of a
     * given number. The password goes into the body unchanged.
     */
    public void login(Observer<GHResponse<UserObj>> c, String mobile, String loginPwd){
        String normalisedMobile = AmountFormatter.formatMobile(mobile);
        body = new PostBody();
        body.setMobile(normalisedMobile);
        body.setPassword(loginPwd);

        RetrofitClient
                .getInstance()
                .getApi()
                .passwordLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Ends the session of the stored token on the server.
     */
    public void logout(Observer<GHResponse<SmpObj>> c, String userId) {
        // Only the userId is put into the body for the logout request.
        body = new PostBody();
        body.setUserId(userId);

        RetrofitClient
                .getInstance()
                .getApi()
                .logout(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The same one-field body as logout, sent to the userStatus endpoint. The result comes back as
     * an SmpObj.
     */
    public void fetchUserStatus(Observer<GHResponse<SmpObj>> c, String userId) {
        body = new PostBody();
        body.setUserId(userId);

        RetrofitClient
                .getInstance()
                .getApi()
                .userStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The new password goes into the newPassword field, not the password field used by login and
     * registerUser. Because the mobile is normalised the same way as in login, a reset and a later
     * login refer to the same number.
     */
    public void resetPassword(Observer<GHResponse<UserObj>> c, String mobile, String newPwd) {
        String normalisedMobile = AmountFormatter.formatMobile(mobile);
        body = new PostBody();
        body.setMobile(normalisedMobile);
        body.setNewPassword(newPwd);

        RetrofitClient
                .getInstance()
                .getApi()
                .newPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);

    }

    /**
     * Sends the normalised mobile, the password and mno together. The response type is the same
     * UserObj response that login returns.
     */
    public void registerUser(Observer<GHResponse<UserObj>> c, String mobile, String pwd, String mno) {
        String normalisedMobile = AmountFormatter.formatMobile(mobile);
        body = new PostBody();
        body.setMobile(normalisedMobile);
        body.setPassword(pwd);
        body.setMno(mno);

        RetrofitClient
                .getInstance()
                .getApi()
                .register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);

    }

    /**
     * Copies all ten values one to one into the body. Amounts stay Strings, so nothing here
     * compares amount, realAmount and couponAmount. mobile is set as given, without formatMobile.
     */
    public void requestRepayment(Observer<GHResponse<RpObj>> c,
                                     String userId, String applyId, String amount, String periods, String category, String active,
                                     String realAmount, String couponAmount, String mno, String mobile) {
        body = new PostBody();
        body.setUserId(userId);
        body.setApplyId(applyId);
        body.setAmount(amount);
        body.setPeriods(periods);
        body.setCategory(category);
        body.setActive(active);
        body.setRealAmount(realAmount);
        body.setCouponAmount(couponAmount);
        body.setMno(mno);
        body.setMobile(mobile);

        RetrofitClient
                .getInstance()
                .getApi()
                .repayment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);

    }

    /**
     * Builds the same body as sendCaptcha, with the normalised mobile and the captcha type. The
     * two methods differ only in the endpoint: this one calls captchaRequest, sendCaptcha calls
     * captchaSend.
     */
    public void requestCaptcha(Observer<GHResponse<UserObj>> c, String mobile, String captchaType) {
        String normalisedMobile = AmountFormatter.formatMobile(mobile);
        body = new PostBody();
        body.setMobile(normalisedMobile);
        body.setCaptchaType(captchaType);

        RetrofitClient
                .getInstance()
                .getApi()
                .captchaRequest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The parameters map onto differently named setters. education goes into eduLevel, and
     * outstandingDebt goes into hasOutstandingLoan. state, lga and address become the residential
     * fields.
     */
    public void updateResidentialInfo(Observer<GHResponse<UserObj>> c,
                                      String userId, String email, String state, String lga, String address,
                                      String maritalStatus, String education, String outstandingDebt) {
        body = new PostBody();
        body.setUserId(userId);
        body.setEmailAddress(email);
        body.setResidentialState(state);
        body.setResidentialLga(lga);
        body.setResidentialAddress(address);
        body.setMaritalStatus(maritalStatus);
        body.setEduLevel(education);
        body.setHasOutstandingLoan(outstandingDebt);

        RetrofitClient
                .getInstance()
                .getApi()
                .residentialInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The parameter order (state, details, lga, ...) differs from the order of the setters below.
     * Callers must follow the signature, where state comes before details. The setter order itself
     * has no effect because each field is set once.
     */
    public void updateEmploymentInfo(Observer<GHResponse<UserObj>> c,
                                     String userId, String state, String details, String lga, String address,
                                     String salary, String salaryDay, String occupation) {
        body = new PostBody();
        body.setUserId(userId);
        body.setEmploymentDetails(details);
        body.setSalary(salary);
        body.setSalaryDay(salaryDay);
        body.setEmploymentState(state);
        body.setEmploymentLga(lga);
        body.setEmploymentAddress(address);
        body.setOccupation(occupation);

        RetrofitClient
                .getInstance()
                .getApi()
                .employmentInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Sends two referees, each as a name, mobile and relationship triple, under fixed referee1 and
     * referee2 fields. The referee mobiles are not passed through formatMobile.
     */
    public void updateReferees(Observer<GHResponse<UserObj>> c,
                               String userId, String ref1Name, String ref1Phone, String ref1Relation,
                               String ref2Name, String ref2Phone, String ref2Relation) {
        body = new PostBody();
        body.setUserId(userId);
        body.setReferee1LegalName(ref1Name);
        body.setReferee1Mobile(ref1Phone);
        body.setReferee1Relationship(ref1Relation);
        body.setReferee2LegalName(ref2Name);
        body.setReferee2Mobile(ref2Phone);
        body.setReferee2Relationship(ref2Relation);

        RetrofitClient
                .getInstance()
                .getApi()
                .referees(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The six personal values go to personalInfo as separate arguments, not through PostBody, so
     * the body field is left unchanged.
     */
    public void uploadPersonalInfo(Observer<GHResponse<UserObj>> c,
                                   String userId, String firstName, String middleName, String lastName,
                                   String birthday, String gender){
        RetrofitClient
                .getInstance()
                .getApi()
                .personalInfo(userId, firstName, middleName, lastName, birthday, gender)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * ImageUtils.createFilePart turns each File into the part that idImages takes, front first and
     * back second. Java evaluates these arguments when idImages is called, so both conversions run
     * on the calling thread before subscribeOn can move any work to io.
     */
    public void uploadImages(Observer<GHResponse<UserObj>> c,
                             String userId, String cardType, String nationalId, File nIdFront, File nIdBack) {
        RetrofitClient
                .getInstance()
                .getApi()
                .idImages(
                        userId,
                        cardType,
                        nationalId,
                        ImageUtils.createFilePart(nIdFront),
                        ImageUtils.createFilePart(nIdBack)
                )
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * All 27 values go to extendedForm as positional String arguments in this order. A parameter
     * moved in either signature shifts the fields without a compile error. The father, mother,
     * spouse and contact mobiles are sent as given, without formatMobile.
     */
    public void uploadExtendedForm(
            Observer<GHResponse<UpldObj>> c,
            String userId, String unitCode, String idType,
            String area, String size, String deptFeq,
            String profession, String eduLevel, String company, String companyScale,
            String industry, String marriageStatus, String liveWithFather, String liveWithMother,
            String liveWithSpouse, String fatherMobile, String motherMobile, String spouseMobile,
            String spouseIdType, String spouseIdNo, String hasChild, String monthlyExpense,
            String contactPersonName, String contactPersonRela, String contactPersonMobile,
            String contactPersonAddress, String extraInfo) {
        RetrofitClient
                .getInstance()
                .getApi()
                .extendedForm(userId, unitCode,  idType,
                        area,  size,  deptFeq,
                        profession,  eduLevel,  company,  companyScale,
                        industry, marriageStatus, liveWithFather, liveWithMother,
                        liveWithSpouse, fatherMobile, motherMobile, spouseMobile,
                        spouseIdType, spouseIdNo, hasChild, monthlyExpense,
                        contactPersonName, contactPersonRela, contactPersonMobile,
                        contactPersonAddress, extraInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);


    }

    /**
     * Looks a user up by the normalised mobile alone. The number is formatted the same way as at
     * registration.
     */
    public void fetchUserByMobile(
            Observer<GHResponse<UserObj>>c, String mobile){
        String normalisedMobile = AmountFormatter.formatMobile(mobile);
        body = new PostBody();
        body.setMobile(normalisedMobile);

        RetrofitClient
                .getInstance()
                .getApi()
                .userByMobile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The mobile is normalised the same way as in sendCaptcha and requestCaptcha, so the code is
     * checked against the same number form it was sent to.
     */
    public void verifyCaptcha(
            Observer<GHResponse<UserObj>> c, String mobile, String captcha) {
        String normalisedMobile = AmountFormatter.formatMobile(mobile);
        body = new PostBody();
        body.setMobile(normalisedMobile);
        body.setCaptchaCode(captcha);

        RetrofitClient
                .getInstance()
                .getApi()
                .captchaCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * The same body as requestCaptcha, sent to the captchaSend endpoint instead.
     */
    public void sendCaptcha(Observer<GHResponse<UserObj>> c, String mobile, String type) {
        String normalisedMobile = AmountFormatter.formatMobile(mobile);
        body = new PostBody();
        body.setMobile(normalisedMobile);
        body.setCaptchaType(type);

        RetrofitClient
                .getInstance()
                .getApi()
                .captchaSend(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Pairs the userId with the messaging token in one body. The result is an SmpObj response.
     */
    public void updateFcmToken(Observer<GHResponse<SmpObj>> c,
                               String userId,
                               String fcmToken) {
        body = new PostBody();
        body.setUserId(userId);
        body.setFcmToken(fcmToken);

        RetrofitClient
                .getInstance()
                .getApi()
                .fcmToken(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Takes no user id and builds no body, so it can run before any user is known.
     */
    public void fetchStartConfig(Observer<GHResponse<StartObj>> c) {
        RetrofitClient
                .getInstance()
                .getApi()
                .startConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * One of five methods (with fetchLoanStatus, fetchCreditInfo, fetchUserFlag and
     * fetchUserSummary) that send only the userId and return an ABCObj response. They differ only
     * in the endpoint, so an Observer shared between them cannot tell from the type which call
     * answered.
     */
    public void fetchAccountInfo(Observer<GHResponse<ABCObj>> c, String userId){
        body = new PostBody();
        body.setUserId(userId);

        RetrofitClient
                .getInstance()
                .getApi()
                .accountInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Only the userId is sent, and the response is a ProListObj. This differs from fetchProducts,
     * which also sends channel, phone and category.
     */
    public void fetchProductList(Observer<GHResponse<ProListObj>> c, String userId) {
        body = new PostBody();
        body.setUserId(userId);

        RetrofitClient
                .getInstance()
                .getApi()
                .productList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * applyTerm and period go into separate fields. channel goes into productChannel, the same
     * field that loginByToken and fetchApplyProgress use. amount, interest, fee and totalAmountDue
     * stay Strings, and no total is worked out or checked here.
     */
    public void submitLoanApplication(Observer<GHResponse<SmpObj>> c,
                                      String userId,
                                      String applyId,
                                      String prodId,
                                      String prodName,
                                      String amount,
                                      String applyTerm,
                                      String type,
                                      String duration,
                                      String period,
                                      String disburseDate,
                                      String dueDate,
                                      String interest,
                                      String fee,
                                      String totalAmountDue,
                                      String currency,
                                      String mno,
                                      String channel) {
        body = new PostBody();
        body.setUserId(userId);
        body.setApplyId(applyId);
        body.setProdId(prodId);
        body.setProdName(prodName);
        body.setAmount(amount);
        body.setApplyTerm(applyTerm);
        body.setPeriod(period);
        body.setDisburseDate(disburseDate);
        body.setDueDate(dueDate);
        body.setInterest(interest);
        body.setFee(fee);
        body.setTotalAmountDue(totalAmountDue);
        body.setMno(mno);
        body.setProductChannel(channel);

        RetrofitClient
                .getInstance()
                .getApi()
                .loanApply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Sends the token, the userId and the product channel in one body. The response type is the
     * same UserObj response that password login returns.
     */
    public void loginByToken(Observer<GHResponse<UserObj>> c,
                             String token,
                             String userId,
                             String channel) {
        body = new PostBody();
        body.setToken(token);
        body.setUserId(userId);
        body.setProductChannel(channel);

        RetrofitClient
                .getInstance()
                .getApi()
                .tokenLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Same single-field body as fetchAccountInfo, sent to the loanStatus endpoint.
     */
    public void fetchLoanStatus(Observer<GHResponse<ABCObj>> c, String userId) {
        body = new PostBody();
        body.setUserId(userId);
        RetrofitClient
                .getInstance()
                .getApi()
                .loanStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Same single-field body, sent to the creditInfo endpoint.
     */
    public void fetchCreditInfo(Observer<GHResponse<ABCObj>> c, String userId) {
        body = new PostBody();
        body.setUserId(userId);
        RetrofitClient
                .getInstance()
                .getApi()
                .creditInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Builds no body. The customer information request carries no parameters from this class.
     */
    public void fetchCustomerInfo(Observer<GHResponse<CUObj>> c) {
        RetrofitClient
                .getInstance()
                .getApi()
                .customerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Identifies the application by applyNo, as fetchLoanHistory and fetchLoanPayments do.
     * submitLoanApplication and requestRepayment use applyId instead.
     */
    public void fetchApplyProgress(Observer<GHResponse<CPObj>> c,
                                   String userId,
                                   String applyNo,
                                   String channel) {
        body = new PostBody();
        body.setUserId(userId);
        body.setApplyNo(applyNo);
        body.setProductChannel(channel);

        RetrofitClient
                .getInstance()
                .getApi()
                .applyProgress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Same single-field body, sent to the userFlag endpoint.
     */
    public void fetchUserFlag(Observer<GHResponse<ABCObj>> c, String userId) {
        body = new PostBody();
        body.setUserId(userId);
        RetrofitClient
                .getInstance()
                .getApi()
                .userFlag(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Only dictType goes into the body, with no user id. The result depends on the type value
     * alone.
     */
    public void fetchDictionary(Observer<GHResponse<DLObj>> c, String type) {
        body = new PostBody();
        body.setDictType(type);

        RetrofitClient
                .getInstance()
                .getApi()
                .dictionary(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Same single-field body, sent to the userSummary endpoint.
     */
    public void fetchUserSummary(Observer<GHResponse<ABCObj>> c, String userId) {
        body = new PostBody();
        body.setUserId(userId);
        RetrofitClient
                .getInstance()
                .getApi()
                .userSummary(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Keyed by applyNo with no userId. The response wraps a List of LhscObj, one element per
     * history entry the server returns.
     */
    public void fetchLoanHistory(Observer<GHResponse<List<LhscObj>>> c, String applyNo) {
        body = new PostBody();
        body.setApplyNo(applyNo);
        RetrofitClient
                .getInstance()
                .getApi()
                .loanHistory(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Same applyNo-only body as fetchLoanHistory, but sent to loanPayments, which returns a List
     * of LhspObj.
     */
    public void fetchLoanPayments(Observer<GHResponse<List<LhspObj>>> c, String applyNo) {
        body = new PostBody();
        body.setApplyNo(applyNo);
        RetrofitClient
                .getInstance()
                .getApi()
                .loanPayments(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * page and pageSize are Strings passed as given. No range or number check happens here, so for
     * example page "0" or an empty pageSize reach the server unchanged.
     */
    public void fetchMessages(Observer<GHResponse<MsObj>> c,
                              String userId,
                              String page,
                              String pageSize) {
        body = new PostBody();
        body.setUserId(userId);
        body.setPage(page);
        body.setPageSize(pageSize);
        RetrofitClient
                .getInstance()
                .getApi()
                .messages(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Sends only the userId to messageSummary. The response type is the same MsObj as
     * fetchMessages, but no paging fields are set.
     */
    public void fetchMessageSummary(Observer<GHResponse<MsObj>> c, String userId) {
        body = new PostBody();
        body.setUserId(userId);
        RetrofitClient
                .getInstance()
                .getApi()
                .messageSummary(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Sends the userId and the product channel. The response wraps a List of LhsObj rather than a
     * single object.
     */
    public void fetchLoanSummaries(Observer<GHResponse<List<LhsObj>>> c,
                                   String userId,
                                   String channel) {
        body = new PostBody();
        body.setUserId(userId);
        body.setProductChannel(channel);
        RetrofitClient
                .getInstance()
                .getApi()
                .loanSummaries(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    public void fetchProducts(Observer<GHResponse<ProObj>> c,
                              String userId,
                              String channel,
                              String mobile,
                              String category) {
        // Without a user id the products are requested without a body
        if (userId == null) {
            // In this branch channel, mobile and category are ignored, and the body field keeps
            // whatever an earlier call left in it.
            RetrofitClient
                    .getInstance()
                    .getApi()
                    .guestProducts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(c);

        } else {
            // mobile goes into the phone field, not mobile, and is not passed through
            // formatMobile. The number is sent exactly as the caller supplied it.
            body = new PostBody();
            body.setUserId(userId);
            body.setProductChannel(channel);
            body.setPhone(mobile);
            body.setCategory(category);

            RetrofitClient
                    .getInstance()
                    .getApi()
                    .products(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(c);
        }
    }

    /**
     * The phone, product id, term and amount all go into one body. Each change of term or amount
     * needs a new request to get matching details.
     */
    public void fetchProductDetail(Observer<GHResponse<ProDtlObj>> c,
                                   String mobile,
                                   String prodId,
                                   String term,
                                   String amount) {
        body = new PostBody();
        body.setPhone(mobile);
        body.setProdId(prodId);
        body.setTerm(term);
        body.setAmount(amount);

        RetrofitClient
                .getInstance()
                .getApi()
                .productDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Only alertType is sent. The response is a List of PopObj, which may hold any number of
     * entries.
     */
    public void fetchPopups(Observer<GHResponse<List<PopObj>>> c, String alertType) {
        body = new PostBody();
        body.setAlertType(alertType);

        RetrofitClient
                .getInstance()
                .getApi()
                .popups(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }

    /**
     * Delegates with a null channel, so the body sent has productChannel set to null.
     */
    public void fetchDebtCheck(Observer<GHResponse<DCObj>> c, String userId) {
        fetchDebtCheck(c, userId, null);
    }

    /**
     * Debt check of the user's current loan in one channel (null: the newest loan's channel).
     */
    public void fetchDebtCheck(Observer<GHResponse<DCObj>> c, String userId, String channel) {
        // A new PostBody is built even when channel is null. Because of this, no channel from an
        // earlier request can carry over into this one.
        body = new PostBody();
        body.setUserId(userId);
        body.setProductChannel(channel);

        RetrofitClient
                .getInstance()
                .getApi()
                .debtCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c);
    }
}
