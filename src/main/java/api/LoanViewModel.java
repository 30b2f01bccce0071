/*
 * Keeps the home screen's state and requests. Each load method builds an RxDisposableObserver that
 * reports loading and errors to this view model, stores it in observer, and hands it to a
 * LoanRepository call that takes the user id or phone read from MyApp.prefs. Its onSuccess refills
 * the shared lists in place and signals the screen through a LiveEvent. channelIndex and
 * productIndex choose the entries that later calls read, so loadProductList and loadProducts must
 * succeed before loadProductDetail. loadProductDetail must succeed before applyForLoan, and
 * loadDebtCheck before loadPayResult.
 */
package api;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.net.RxDisposableObserver;
import com.quabetra.ja.loan.tz.obj.CPObj;
import com.quabetra.ja.loan.tz.obj.DCObj;
import com.quabetra.ja.loan.tz.obj.LhsObj;
import com.quabetra.ja.loan.tz.obj.LhscObj;
import com.quabetra.ja.loan.tz.obj.LhspObj;
import com.quabetra.ja.loan.tz.obj.MsObj;
import com.quabetra.ja.loan.tz.obj.PopObj;
import com.quabetra.ja.loan.tz.obj.ProDtlObj;
import com.quabetra.ja.loan.tz.obj.ProListObj;
import com.quabetra.ja.loan.tz.obj.ProObj;
import com.quabetra.ja.loan.tz.obj.RpObj;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.StartObj;
import com.quabetra.ja.loan.tz.obj.TiEObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.util.ArrayList;
import java.util.List;

import app.device.AmountFormatter;
import device.LocationHelper;
import event.LiveEvent;
import ui.LoadingView;

/**
 * The home screen's state. The lists are handed to adapters once, so they are refilled in place.
 * The LoadingView methods post their values, so they may be called from any thread.
 */
public class LoanViewModel extends AndroidViewModel implements LoadingView {

    /**
     * The LoadingView methods at the end feed loadingState, tipMessage and toastMessage. The load
     * methods' onSuccess handlers set the events they name.
     */
    public LiveEvent<Boolean> loadingState = new LiveEvent<>();
    public LiveEvent<String> tipMessage = new LiveEvent<>();
    public LiveEvent<String> toastMessage = new LiveEvent<>();
    public LiveEvent<Boolean> finishEvent = new LiveEvent<>();
    public LiveEvent<Boolean> openAbcEvent = new LiveEvent<>();
    public LiveEvent<Boolean> gpsRequired = new LiveEvent<>();
    /**
     * Carries 0, 1 or 2 to say whether lhsList, lhspList or lhscList was just refilled.
     */
    public LiveEvent<Integer> lhsTab = new LiveEvent<>();
    public LiveEvent<Integer> alertStatus = new LiveEvent<>();
    public LiveEvent<String> repayUrl = new LiveEvent<>();
    public LiveEvent<Boolean> productsEvent = new LiveEvent<>();
    public LiveEvent<Boolean> homeEvent = new LiveEvent<>();
    public LiveEvent<Boolean> detailEvent = new LiveEvent<>();
    public LiveEvent<ProDtlObj> productDetail = new LiveEvent<>();
    public LiveEvent<TiEObj> upAmount = new LiveEvent<>();
    public LiveEvent<String> copywriting = new LiveEvent<>();
    public LiveEvent<StartObj> startData = new LiveEvent<>();
    public LiveEvent<Boolean> unreadStatus = new LiveEvent<>();
    public LiveEvent<List<CPObj.ItemsBean>> coupons = new LiveEvent<>();
    public LiveEvent<Boolean> hasMoreMessages = new LiveEvent<>();
    public LiveEvent<Boolean> unreadMessages = new LiveEvent<>();
    public LiveEvent<ProObj> productData = new LiveEvent<>();

    /**
     * Filled by loadProductList. channelIndex picks the channel that loadDebtCheck, applyForLoan,
     * loadPayResult and openAmountPage read, with no bounds check, so it must index a loaded
     * entry.
     */
    public final List<ProListObj.ItemsBean> channels = new ArrayList<>();
    public int channelIndex;
    /**
     * Refilled by loadProducts, which also sets productIndex back to 0. loadProductDetail and
     * applyForLoan read products.get(productIndex).
     */
    public final List<ProObj.ProBean> products = new ArrayList<>();
    public int productIndex;
    /**
     * loadCoupons splits each answer between these two lists by coupon status.
     */
    public final List<CPObj.ItemsBean> usableCoupons = new ArrayList<>();
    public final List<CPObj.ItemsBean> unusableCoupons = new ArrayList<>();
    public final List<LhsObj> lhsList = new ArrayList<>();
    public final List<LhspObj> lhspList = new ArrayList<>();
    public final List<LhscObj> lhscList = new ArrayList<>();
    public int lhsIndex, lhspIndex;
    /**
     * loadMessages only appends to this list. pageNum starts at 1 and is not advanced here, so the
     * caller moves it to the next page and clears the list for a fresh start.
     */
    public final List<MsObj.Bean> messages = new ArrayList<>();
    public int pageNum = 1;
    public int pageSize = 20;
    // The repayment provider: airtel, halopesa, tigo or mpesa
    public String payProvider;
    /**
     * Sent as text by loadPayResult through "" + amount, so 5000.0 goes out as "5000.0".
     */
    public double amount;

    public LoanRepository repository;

    /**
     * Each load method replaces it, so it holds only the most recently started request.
     */
    public RxDisposableObserver observer;

    public LoanViewModel(Application application) {
        super(application);
        repository = new LoanRepository();
    }

    /**
     * Read again on each call. A missing key gives "", which is then sent as the user id.
     */
    private static String userId() {
        return MyApp.prefs.getString("userId", "");
    }

    private static String phone() {
        return MyApp.prefs.getString("phone", "");
    }

    /**
     * Clears channels even when the answer is null or has no channels, so the home screen then
     * shows an empty list. Also rerun after a successful applyForLoan.
     */
    public void loadProductList() {
        observer = new RxDisposableObserver<ProListObj>(this) {
            @Override
            public void onSuccess(ProListObj data) {
                channels.clear();
                if (data != null && data.getChannels() != null) {
                    channels.addAll(data.getChannels());
                }
                homeEvent.setValue(Boolean.TRUE);
            }
        };
        repository.fetchProductList(observer, userId());
    }

    /**
     * The amount page of a channel; an empty product list shows its placeholder.
     */
    public void loadProducts(String channel) {
        observer = new RxDisposableObserver<ProObj>(this) {
            @Override
            public void onSuccess(ProObj data) {
                // A null answer leaves products, productIndex and productData unchanged and fires
                // no productsEvent.
                if (data == null) {
                    return;
                }
                productData.setValue(data);
                products.clear();
                if (data.getProductList() != null) {
                    products.addAll(data.getProductList());
                }
                // Reset because the previous index may be past the end of the new list.
                productIndex = 0;
                productsEvent.setValue(Boolean.TRUE);
            }
        };
        repository.fetchProducts(observer, userId(), channel, phone(), null);
    }

    /**
     * The loan trial of the chosen amount at its first term.
     */
    public void loadProductDetail() {
        // Needs a loaded product at productIndex with at least one term; otherwise get throws
        // IndexOutOfBoundsException before any request starts.
        ProObj.ProBean product = products.get(productIndex);
        ProObj.ProBean.TermsBean term = product.getTermList().get(0);
        observer = new RxDisposableObserver<ProDtlObj>(this) {
            @Override
            public void onSuccess(ProDtlObj data) {
                productDetail.setValue(data);
            }
        };
        repository.fetchProductDetail(observer, phone(), term.getProdId(), term.getTerm(), product.getAmount());
    }

    /**
     * Applies for the trial on screen, then reloads the channels, whose card then shows the
     * application under review.
     */
    public void applyForLoan() {
        // Besides the same product and term as loadProductDetail, this reads its stored trial. A
        // null trial or an empty trial list throws here, as does a channelIndex past the end of
        // channels.
        ProObj.ProBean product = products.get(productIndex);
        ProObj.ProBean.TermsBean term = product.getTermList().get(0);
        ProDtlObj trial = productDetail.getValue();
        ProListObj.ItemsBean channel = channels.get(channelIndex);
        DCObj current = channel.getCurrentDetailBean();
        observer = new RxDisposableObserver<SmpObj>(this) {
            @Override
            public void onSuccess(SmpObj data) {
                loadProductList();
            }
        };
        // The apply id is null when the channel has no current loan set by loadDebtCheck. The term
        // is passed in three argument slots, and the trial's money values are turned to text with
        // "" +.
        repository.submitLoanApplication(observer, userId(), current == null ? null : current.getApplyId(),
                term.getProdId(), product.getProdName(), product.getAmount(), term.getTerm(), product.getTermsType(),
                term.getTerm(), term.getTerm(), trial.getTrialList().get(0).getDisburseDate(), trial.getDueDate(),
                "" + trial.getTotalInterestAmt(), "" + trial.getTotalFeeAmt(), "" + trial.getTotalRepaymentAmt(), null,
                MyApp.prefs.getString("mno", ""), "" + channel.getProductChannel());
    }

    public void loadCopywriting() {
        // onStart and onError are overridden with empty bodies, so the base observer's handling
        // for them does not run for this call.
        observer = new RxDisposableObserver<UserObj>(this) {
            // Silent, as the login screen's copywriting load
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(UserObj data) {
                // The copywriting is read from data with no null check.
                copywriting.setValue(data.getCopywriting());
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        repository.fetchUserByCategory(observer, "home");
    }

    public void loadStart() {
        observer = new RxDisposableObserver<StartObj>(this) {
            @Override
            public void onSuccess(StartObj data) {
                startData.setValue(data);
            }
        };
        repository.fetchStartConfig(observer);
    }

    public void loadPopups() {
        observer = new RxDisposableObserver<List<PopObj>>(this) {
            @Override
            public void onSuccess(List<PopObj> data) {
                if (data == null) {
                    return;
                }
                // Popups are handled in order, so each one sets alertStatus in turn and the last
                // one's status is the final value.
                for (PopObj pop : data) {
                    alertStatus.setValue(pop.getAlertStatus());
                    // Only a popup whose flag is 1 produces an upAmount. Its TiEObj copies that
                    // flag and the popup's entity.
                    if (pop.getUpAmountOnOf() == 1) {
                        TiEObj tie = new TiEObj();
                        tie.setUpAmountOnOf(1);
                        tie.setUpAmountEntity(pop.getUpAmountEntity());
                        upAmount.setValue(tie);
                    }
                }
            }
        };
        repository.fetchPopups(observer, "home");
    }

    /**
     * Sends the stored push token for the user who has just logged in; none is sent before one is
     * stored.
     */
    public void sendFcmToken() {
        // An empty stored token ends the call with no request and no observer change.
        if (MyApp.prefs.getString("ftk", "").isEmpty()) {
            return;
        }
        observer = new RxDisposableObserver<SmpObj>(this) {
            @Override
            public void onSuccess(SmpObj data) {
            }
        };
        repository.updateFcmToken(observer, userId(), MyApp.prefs.getString("ftk", ""));
    }

    public void loadUnreadStatus() {
        observer = new RxDisposableObserver<MsObj>(this) {
            @Override
            public void onSuccess(MsObj data) {
                // True only for an unread count above 0. A null answer gives false.
                unreadStatus.setValue(data != null && data.getUnreadCount() > 0);
            }
        };
        repository.fetchMessageSummary(observer, userId());
    }

    /**
     * Appends page pageNum; a short page means there is no more.
     */
    public void loadMessages() {
        observer = new RxDisposableObserver<MsObj>(this) {
            @Override
            public void onSuccess(MsObj data) {
                // A null answer or null items becomes an empty list, so nothing is appended and
                // hasMoreMessages is false.
                List<MsObj.Bean> items = data == null || data.getItems() == null ? new ArrayList<>() : data.getItems();
                messages.addAll(items);
                // With pageSize 20, a page of 20 items gives true, while 7 items gives false.
                hasMoreMessages.setValue(items.size() >= pageSize);
                // Fires TRUE on every success, whether or not any messages arrived.
                unreadMessages.setValue(Boolean.TRUE);
            }
        };
        repository.fetchMessages(observer, userId(), "" + pageNum, "" + pageSize);
    }

    /**
     * Coupons of one channel, or of all with a null channel: status 0 and 1 can be used, the
     * others are used or expired.
     */
    public void loadCoupons(String channel) {
        observer = new RxDisposableObserver<CPObj>(this) {
            @Override
            public void onSuccess(CPObj data) {
                usableCoupons.clear();
                unusableCoupons.clear();
                // For statuses 0, 1 and 3, two coupons go to usableCoupons and one to
                // unusableCoupons. coupons then gets the whole list, unsplit.
                List<CPObj.ItemsBean> list = data == null || data.getCouponList() == null ? new ArrayList<>() : data.getCouponList();
                for (CPObj.ItemsBean coupon : list) {
                    if (coupon.getCouponStatus() == 0 || coupon.getCouponStatus() == 1) {
                        usableCoupons.add(coupon);
                    } else {
                        unusableCoupons.add(coupon);
                    }
                }
                coupons.setValue(list);
            }
        };
        repository.fetchApplyProgress(observer, userId(), null, channel);
    }

    public void loadLhsList(String channel) {
        observer = new RxDisposableObserver<List<LhsObj>>(this) {
            @Override
            public void onSuccess(List<LhsObj> data) {
                lhsList.clear();
                if (data != null) {
                    lhsList.addAll(data);
                }
                // Tab 0 tells the screen that lhsList was refilled. A null answer leaves the list
                // empty.
                lhsTab.setValue(0);
            }
        };
        repository.fetchLoanSummaries(observer, userId(), channel);
    }

    /**
     * The repayments of an application; the screen refreshes their list on tab 1.
     */
    public void loadLhspList(String applyNo) {
        observer = new RxDisposableObserver<List<LhspObj>>(this) {
            @Override
            public void onSuccess(List<LhspObj> data) {
                lhspList.clear();
                if (data != null) {
                    lhspList.addAll(data);
                }
                lhsTab.setValue(1);
            }
        };
        repository.fetchLoanPayments(observer, applyNo);
    }

    /**
     * The reversals of an application; the screen refreshes their list on tab 2.
     */
    public void loadLhscList(String applyNo) {
        observer = new RxDisposableObserver<List<LhscObj>>(this) {
            @Override
            public void onSuccess(List<LhscObj> data) {
                lhscList.clear();
                if (data != null) {
                    lhscList.addAll(data);
                }
                lhsTab.setValue(2);
            }
        };
        repository.fetchLoanHistory(observer, applyNo);
    }

    /**
     * The current loan of the chosen channel (the debt check of that channel), then back to the
     * channel list.
     */
    public void loadDebtCheck() {
        // The channel is read once for the request, and channelIndex is read again when the answer
        // comes. The answer therefore goes to whichever channel is chosen at that later moment.
        observer = new RxDisposableObserver<DCObj>(this) {
            @Override
            public void onSuccess(DCObj data) {
                if (data != null) {
                    channels.get(channelIndex).setCurrentDetailBean(data);
                }
                // homeEvent fires even for a null answer, when the channel keeps its old current
                // loan.
                homeEvent.setValue(Boolean.TRUE);
            }
        };
        repository.fetchDebtCheck(observer, userId(), "" + channels.get(channelIndex).getProductChannel());
    }

    /**
     * Asks for a payment of amount on the first stage of the chosen channel's bill, from the
     * user's number or the other number given; the answer is the payment URL.
     */
    public void loadPayResult(String otherPhone) {
        // bill is the current loan set by loadDebtCheck and must not be null. When isUsCp is true,
        // the coupon amount is the first coupon stage's reduction; otherwise it is "0".
        DCObj bill = channels.get(channelIndex).getCurrentDetailBean();
        String couponAmount = bill.isUsCp() ? "" + bill.getCouponStageList().get(0).getCouponReduceAmt() : "0";
        observer = new RxDisposableObserver<RpObj>(this) {
            @Override
            public void onSuccess(RpObj data) {
                repayUrl.setValue(data.getResultUrl());
            }
        };
        // The amount is sent in two argument slots, and the stage is the first one of the bill. An
        // other number goes through AmountFormatter.formatMobile, so an unusable one is sent as
        // "", while a null one sends the user's stored phone.
        repository.requestRepayment(observer, userId(), bill.getApplyId(), "" + amount,
                "" + bill.getStageList().get(0).getStageNo(), null, null, "" + amount, couponAmount, payProvider,
                otherPhone != null ? AmountFormatter.formatMobile(otherPhone) : phone());
    }

    /**
     * Opens the amount page of the chosen channel, asking first for GPS when it is off.
     */
    public void openAmountPage(Context context) {
        // GPS being off raises gpsRequired but does not stop the product load below.
        if (!LocationHelper.isGpsEnabled(context)) {
            gpsRequired.setValue(Boolean.TRUE);
        }
        loadProducts("" + channels.get(channelIndex).getProductChannel());
    }

    @Override
    public void showLoading() {
        // These four methods post rather than set, unlike the onSuccess handlers above.
        loadingState.postValue(Boolean.TRUE);
    }

    @Override
    public void hideLoading() {
        loadingState.postValue(Boolean.FALSE);
    }

    @Override
    public void showToast(String message) {
        toastMessage.postValue(message);
    }

    @Override
    public void showError(String message) {
        tipMessage.postValue(message);
    }
}
