/*
 * Drives the login, registration and password-reset screens: each action method checks the form
 * fields, builds an observer and hands it to a LoanRepository call, and the observer's onSuccess
 * writes the outcome into LiveEvent fields that the UI watches. Most flows are chained.
 * checkRegistered sets step to 1 for a known number or 2 for a new one, the OTP and password
 * methods then call submitPasswords, and a successful register or PIN login ends in completeLogin,
 * which saves the session to MyApp.prefs and fires loginSuccess. The fields registerMode and
 * loggedIn are shared between these steps and change which repository call and which step follow.
 */
package api;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.net.RxDisposableObserver;
import com.quabetra.ja.loan.tz.obj.CUObj;
import com.quabetra.ja.loan.tz.obj.ProDtlObj;
import com.quabetra.ja.loan.tz.obj.ProObj;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import app.device.CountdownHelper;
import app.device.Encryptor;
import event.LiveEvent;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ui.LoadingView;

public class LoginViewModel extends AndroidViewModel implements LoadingView {
    
    /**
     * Only the observer for the most recent request is kept, because every action method
     * overwrites this field.
     */
    public RxDisposableObserver observer;
    public LoanRepository repository;
    
    // Form fields
    public String phone;
    public String pin;
    public String newPassword;
    public String confirmPassword;
    public String otp;
    public String mno;
    /**
     * Set by submitPin and submitPasswords just before the repository call that sends it, so it
     * holds whichever PIN was encrypted last.
     */
    public String encryptedPin;
    
    // UI State
    public LiveEvent<Integer> step = new LiveEvent<>();
    public boolean busy = false;
    public boolean loggedIn = false;
    public boolean registerMode = true;
    public boolean passwordMismatch = false;
    public boolean verifying = false;
    
    // Countdown
    public LiveEvent<String> resendText = new LiveEvent<>();
    public LiveEvent<Boolean> resendEnabled = new LiveEvent<>();
    /**
     * Length of the resend countdown that sendOtp starts: 60000 ms, which is 60 seconds.
     */
    public long resendIntervalMs = 60000L;
    
    // Phone pattern
    public final String phonePattern = "^0?(\\d{9})$";
    
    // Analytics
    public AdjustEvent adjustEvent;
    
    // Live data
    public LiveEvent<Integer> appSource = new LiveEvent<>();
    public LiveEvent<Boolean> loginSuccess = new LiveEvent<>();
    public LiveEvent<Boolean> sessionCleared = new LiveEvent<>();
    public LiveEvent<String> copywriting = new LiveEvent<>();
    public LiveEvent<CUObj> cuInfo = new LiveEvent<>();
    public LiveEvent<Integer> otpLayout = new LiveEvent<>();
    public LiveEvent<ProDtlObj> productDetail = new LiveEvent<>();
    public LiveEvent<ProObj> productList = new LiveEvent<>();
    
    // Login page input modes and account page events
    public boolean keepInput = false;
    public boolean useCode = false;
    public boolean dialing = false;
    public LiveEvent<String> title = new LiveEvent<>();
    public LiveEvent<Boolean> closeEvent = new LiveEvent<>();

    public LiveEvent<Boolean> loading = new LiveEvent<>();
    public LiveEvent<Boolean> submitting = new LiveEvent<>();
    public LiveEvent<String> toast = new LiveEvent<>();
    public LiveEvent<String> errorMessage = new LiveEvent<>();

    /**
     * After a successful logout it signals sessionCleared first and only then removes the stored
     * session keys, so anything reacting to the event at once may still see the old prefs.
     */
    class LogoutObserver extends RxDisposableObserver<SmpObj>{
        LogoutObserver() {
            super(LoginViewModel.this);
        }

        @Override
        public void onSuccess(SmpObj data) {
            sessionCleared.setValue(Boolean.TRUE);
            clearSession();
        }
    }

    /**
     * Handles the reply to both registerUser and resetPassword: in reset mode the flow returns to
     * step 1 to sign in with the new PIN, while in register mode the returned user is saved at
     * once through completeLogin.
     */
    class SetPasswordObserver extends RxDisposableObserver<UserObj>{
        SetPasswordObserver() {
            super(LoginViewModel.this);
        }

        @Override
        public void onSuccess(UserObj data) {
            showLoading();
            // The loading indicator is shown first; in reset mode it is hidden again at once, and
            // in register mode completeLogin hides it when the save finishes.
            if(!registerMode) {
                hideLoading();
                step.setValue(1);
            }else{
                loggedIn = false;
                completeLogin(data);
            }
        }

    }

    class CuInfoObserver extends RxDisposableObserver<CUObj>{
        CuInfoObserver() {
            super(LoginViewModel.this);
        }

        @Override
        public void onSuccess(CUObj data) {
            // Besides posting the new value, it also calls notifyChange on the object that
            // getField returns.
            cuInfo.setValue(data);
            cuInfo.getField().notifyChange();
        }

    }


    class ProductListObserver extends RxDisposableObserver<ProObj>{
        ProductListObserver() {
            super(LoginViewModel.this);
        }

        @Override
        public void onSuccess(ProObj productInfo) {
            // A null reply, a null list or an empty list returns early, so productList keeps its
            // previous value and observers are not notified.
            if(productInfo==null || productInfo.getProductList()==null || productInfo.getProductList().size()==0){
                return;
            }
            productList.setValue(productInfo);
        }
    }
    
    public LoginViewModel(Application app) {
        super(app);
        repository = new LoanRepository();
    }
    
    /**
     * Checks the phone number locally, then asks the repository whether it is registered and picks
     * the next step from the reply; phone must not be null.
     */
    public void checkRegistered(Context context){
        // The pattern takes an optional leading 0 and then exactly nine digits: "0712345678" and
        // "712345678" pass, while "12345678" or "+255712345678" are rejected with the
        // R.string.epnmb message and no request is sent.
        if(!phone.matches(phonePattern)){
            showError(context.getString(R.string.epnmb));
            return;
        }
        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj userObj) {
                if(userObj.isHasRegisted()){
                    step.setValue(1);
                    loggedIn = true;
                    // For any appSource other than 5, a per-number int flag is stored under the
                    // phone string as key; it is raised to 1 unless it already holds 2, so a 2 is
                    // never overwritten here.
                    if(userObj.getAppSource()!=5) {
                        int phoneFlag = MyApp.prefs.getInt(LoginViewModel.this.phone, 0);
                        if (phoneFlag != 2) {
                            MyApp.prefs.edit().putInt(LoginViewModel.this.phone, 1).apply();
                        }
                    }
                    appSource.setValue(userObj.getAppSource());

                } else{
                    // Unregistered numbers go to step 2 to register.
                    loggedIn = false;
                    // A new number always registers, so registerMode is forced back on even if an
                    // earlier flow turned it off.
                    registerMode = true;
                    step.setValue(2);
                }
            }

        };
        repository
                .fetchUserByMobile(observer, phone);
    }

    /**
     * The created event is kept in adjustEvent, so that field always holds the last event tracked.
     */
    public final void trackAdjustEvent(String eventToken) {
        adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Checks the entered otp against the phone; only a verified reply goes on to submitPasswords,
     * which still applies its own 4-character match rules before anything is sent.
     */
    public void verifyCode() {
        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj userObj) {
                if(userObj.isVerifyed()){
                    trackAdjustEvent("e2zf69");
                    submitPasswords();
                }else{//验证码不正确
                    showError("The verification code you entered is incorrect, please check.");
                }
            }
        };
        repository.verifyCaptcha(observer, phone, otp);
    }
    
    /**
     * Sends requestCaptcha for the phone and, if the reply is already marked verified, reports
     * success through errorMessage and goes straight to submitPasswords; an unverified reply does
     * nothing.
     */
    public void verifyAccount() {
        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj userObj) {
                if(userObj.isVerifyed()){
                    errorMessage.setValue("Verified successfully");
                    trackAdjustEvent("e2zf69");
                    submitPasswords();
                }
            }
        };
        // "1" is sent in register mode and "2" otherwise.
        repository.requestCaptcha(observer, phone, registerMode?"1":"2");
    }

    public void loadCuInfo() {
        observer = new CuInfoObserver();
        repository.fetchCustomerInfo(observer);
    }
    
    /**
     * onStart and onError are overridden with empty bodies, so this "otp" category request does
     * nothing extra when it starts and a failure leaves copywriting unchanged.
     */
    public void loadCopywriting() {
        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onStart() {
                
            }
            @Override
            public void onSuccess(UserObj data) {
                copywriting.setValue(data.getCopywriting());
            }
            
            @Override
            public void onError(Throwable e) {
                // Fail silently
            }
        };
        repository.fetchUserByCategory(observer,"otp");
    }
    
    public void loadProducts() {
        observer=new ProductListObserver();
        repository.fetchProducts(observer ,null, null, null, null);
    }
    
    public void loadOtpLayout() {
        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onSuccess(UserObj data) {
                // A null reply or any error leaves otpLayout unchanged.
                if(data == null) return;
                otpLayout.setValue(data.getOtpLayout());
            }
        };
        repository.fetchCurrentUser(observer);
    }
    
    /**
     * Reloads the two startup settings: the OTP layout and the USSD copywriting.
     */
    public void refresh() {
        // Both loads reassign observer, so once both calls return the field holds the copywriting
        // observer.
        loadOtpLayout();
        loadCopywriting();
    }

    /**
     * saveUserSession's commit runs on the io scheduler; its result is delivered on the main
     * thread.
     */
    public final void completeLogin(UserObj userObj) {
        // The callback returns the boolean from commit, so a failed write reaches onNext as false
        // and shows "Login failed", just as an exception does through onError.
        Observable.fromCallable(() -> saveUserSession(userObj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(Boolean success) {
                        // Both onNext and onError hide the loading indicator, so it is cleared
                        // whichever way the save ends.
                        hideLoading();
                        if (success) {
                            loginSuccess.setValue(Boolean.TRUE);
                        } else {
                            showError("Login failed");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showError("Login failed");
                    }
                    @Override
                    public void onComplete() {}
                });
    }
    
    /**
     * Only a non-empty PIN of exactly 4 characters is encrypted and sent; any other input returns
     * without a request or a message.
     */
    public void submitPin() {
        if(!TextUtils.isEmpty(pin)&&pin.length()==4){
            encryptedPin = Encryptor.encrypt(pin);
            observer = new RxDisposableObserver<UserObj>(this) {
                @Override
                public void onSuccess(UserObj data) {
                    completeLogin(data);
                    // completeLogin only starts an asynchronous save, so loggedIn turns true
                    // before loginSuccess is fired.
                    loggedIn = true;
                }
            };
            repository.login(observer,phone,encryptedPin);
        }
    }
    
    /**
     * The logout request uses the stored userId, or an empty string if none is saved.
     */
    public void logout() {
        observer = new LogoutObserver();
        repository.logout(observer,MyApp.prefs.getString("userId",""));
    }
  

    
    /**
     * Removes the ten keys that saveUserSession writes, plus "ftk", with a separate edit and apply
     * for each key.
     */
    public void clearSession() {
        MyApp.prefs.edit().remove("token").apply();
        MyApp.prefs.edit().remove("phone").apply();
        MyApp.prefs.edit().remove("userId").apply();
        MyApp.prefs.edit().remove("a").apply();
        MyApp.prefs.edit().remove("b").apply();
        MyApp.prefs.edit().remove("c").apply();
        MyApp.prefs.edit().remove("d").apply();
        MyApp.prefs.edit().remove("e").apply();
        MyApp.prefs.edit().remove("rln").apply();
        MyApp.prefs.edit().remove("mno").apply();
        MyApp.prefs.edit().remove("ftk").apply();
    }
    
    /**
     * Writes all session values in one editor and uses the synchronous commit, whose result tells
     * completeLogin whether the save worked; this blocking write is why completeLogin runs it on
     * the io scheduler.
     */
    public final boolean saveUserSession(UserObj data) {
        return MyApp.prefs.edit()
                .putString("token", data.getToken())
                .putString("phone", data.getMobile())
                .putString("userId", data.getUserId())
                .putBoolean("a", data.isHasBasics())
                .putBoolean("b", data.isHasWork())
                .putBoolean("c", data.isHasReferee())
                .putBoolean("d", data.isHasProfile())
                .putBoolean("e", data.isNationalChecked())
                .putBoolean("rln", data.isCheckReloan())
                .putString("mno", data.getCarrier())
                .commit();
    }
    
    /**
     * With new and confirm "1234"/"1243" the passwords-do-not-match error is shown; with
     * "1234"/"1234" the PIN is encrypted and sent; any empty field, or a length other than 4 such
     * as "123"/"124", falls through both branches and nothing happens.
     */
    public void submitPasswords() {
        if(!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)&& !newPassword.equals(confirmPassword) && newPassword.length()==4) {//密码不一致，请检查。
            showError("The passwords entered twice do not match, please check.");
        } else if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword) && newPassword.equals(confirmPassword) && confirmPassword.length()==4) {
            encryptedPin = Encryptor.encrypt(confirmPassword);
            observer = new SetPasswordObserver();
            // registerMode selects registration; otherwise the same encrypted PIN resets the
            // password.
            if (registerMode) {
                repository.registerUser(observer, phone, encryptedPin, mno);
            } else {
                repository.resetPassword(observer, phone, encryptedPin);
            }
        }
    }
    
    /**
     * The countdown only starts after the server accepts the request, so a failed send leaves the
     * resend controls as they were.
     */
    public void sendOtp(String from) {
        observer = new RxDisposableObserver<UserObj>(this) {
            @Override
            public void onSuccess(UserObj data) {
                if(registerMode){
                    trackAdjustEvent("a61m87");
                }
                CountdownHelper.start(new CountdownHelper.TickCallback() {
                    @Override
                    public void onTick(long remainingMs) {
                        resendEnabled.setValue(Boolean.FALSE);
                        // Integer division drops the remainder: 45500 ms left shows as "45s".
                        resendText.setValue((remainingMs / 1000) + "s");
                    }

                    @Override
                    public void onFinish() {
                        resendEnabled.setValue(Boolean.TRUE);
                        resendText.setValue("Resend Code");
                    }
                }, resendIntervalMs);
            }
        };
        repository.sendCaptcha(observer,phone,from);
    }
    
    /**
     * These LoadingView methods only set LiveEvents; each observer is built with this view model
     * as its LoadingView.
     */
    @Override
    public void showLoading() {
        loading.setValue(Boolean.TRUE);
    }
    
    @Override
    public void hideLoading() {
        loading.setValue(Boolean.FALSE);
    }
    
    @Override
    public void showToast(String message) {
        toast.setValue(message);
    }
    
    public void showError(String message) {
        errorMessage.setValue(message);
    }
}
