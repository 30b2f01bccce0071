/*
 * Runs the main signed-in screen, where every page is a child layout of one activity: the
 * swipeable channel cards, product selection and loan breakdown, the bill and repayment flow, loan
 * history, coupons, messages and the account tab. Navigation goes through viewStack. setView,
 * addView, addViewHidingTop and removeView change it, isTopView reads its last element, and
 * handleBack, onRefresh and showHome branch on that. LoanViewModel holds the data, and
 * initViewModel attaches LiveData observers that render it. ProActivityHandler receives the
 * layout's clicks through the binding. isRefreshing, driven by loadingState, makes most clicks
 * return early while a load runs, and pollTimer reloads the product list while the repay screen is
 * up.
 */
package com.quabetra.ja.loan.tz.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.base.BaseActivity;
import com.quabetra.ja.loan.tz.obj.CPObj;
import com.quabetra.ja.loan.tz.obj.DCObj;
import com.quabetra.ja.loan.tz.obj.ProDtlObj;
import com.quabetra.ja.loan.tz.obj.ProListObj;
import com.quabetra.ja.loan.tz.obj.ProObj;
import com.quabetra.ja.loan.tz.obj.StartObj;
import com.quabetra.ja.loan.tz.obj.TiEObj;
import com.quabetra.ja.loan.tz.view.ButtonC;
import com.quabetra.ja.loan.tz.view.CWebView;
import com.quabetra.ja.loan.tz.view.ImageC;
import com.quabetra.ja.loan.tz.view.ViewC;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.adapters.AmountTermAdapter;
import app.adapters.ChannelAdapter;
import app.adapters.CompactCouponAdapter;
import app.adapters.CouponAdapter;
import app.adapters.LoanAdapter;
import app.adapters.MessageAdapter;
import app.adapters.PageIndicatorAdapter;
import app.adapters.ProductListAdapter;
import app.adapters.RepaymentAdapter;
import app.adapters.ReversalAdapter;
import api.LoanViewModel;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import app.databinding.HomeMainBinding;
import app.device.AmountFormatter;
import util.DateFormatUtils;
import app.device.DisplayUtils;
import device.LocationHelper;
import app.device.PopupUtils;
import device.VersionHelper;

/**
 * Relies on BaseActivity to inflate the layout named by getLayoutId with data binding enabled
 * (useDataBinding returns true). initViewModel casts the base class's binding field to
 * HomeMainBinding, so the layout and this flag must stay in step.
 */
public class ProActivity extends BaseActivity {
    public LoanViewModel viewModel;
    public HomeMainBinding binding;
    /**
     * Pages stacked in the single content area, with the last element being the page on top.
     * setView replaces the whole stack, addView lays an overlay over the current top, and
     * addViewHidingTop pushes a page and hides the old top. removeView drops a given page and
     * reveals the new last one. Every isTopView decision depends on this list matching what is
     * actually visible.
     */
    public List<View> viewStack = new ArrayList<>();
    /**
     * Set from the server's alertStatus by onAlertStatusChanged. The bill page checks it before it
     * offers the rating dialog.
     */
    public boolean canShowRating = true;

    /**
     * 0 while homeLayout shows the amount/term selection (showProductPage), 1 while it shows the
     * loan breakdown (showProductDetail). onPayClick and handleBack both branch on it.
     */
    public int detailMode = 0;

    /**
     * Rebuilds missingPermissions from scratch on each call, so the list reflects the grant state
     * at this moment. Returns true when at least one entry of requiredPermissions is not granted.
     * With the single camera entry, the result is simply whether camera access is missing.
     */
    public final boolean hasMissingPermissions() {
        missingPermissions.clear();
        for (int i = 0; i < requiredPermissions.length; i++) {
            // 逐个判断权限是否还没有通过
            if (PermissionChecker.checkSelfPermission(this, requiredPermissions[i]) != PermissionChecker.PERMISSION_GRANTED) {
                missingPermissions.add(requiredPermissions[i]);
            }
        }
        if (missingPermissions.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initView() {
        // Order matters here: the handler is created before initViewModel, which hands it to the
        // binding. The view model must exist before initMainViews and initLhsViews, which build
        // adapters over its lists. The initial loads run only after every view field has been
        // looked up.
        super.initView();
        menuLayout = findViewById(R.id.menu);
        tab1Icon = findViewById(R.id.i1);
        tab2Icon = findViewById(R.id.i2);
        tab3Icon = findViewById(R.id.i3);
        tab4Icon = findViewById(R.id.i4);
        tab5Icon = findViewById(R.id.i5);
        emptyFrame = findViewById(R.id.nul);
        refreshLayout = findViewById(R.id.refreshLayout);
        scrollView = findViewById(R.id.sl);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.c));
        // A pull gesture goes to onRefresh, which decides what to reload from the page on top of
        // viewStack.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // Must be assigned before initViewModel runs, because that method passes this object to
        // binding.setHandler.
        handler = new ProActivityHandler();

        // Creates the view model and its observers first; the init methods below read
        // viewModel.channels, products and the history lists when building adapters.
        initViewModel();
        initMyViews();
        initMainViews();
        initLhsViews();

        couponLayout = findViewById(R.id.cp);
        couponRecycler = findViewById(R.id.rv_cp);
        couponUsedRecycler = findViewById(R.id.rv_cp_t);
        emptyCouponLayout = findViewById(R.id.emptycp);
        selectCouponLayout = findViewById(R.id.selectcp);
        selectCouponText = findViewById(R.id.selectcpt);
        // Opens the coupon channel filter. The choice is made in a grid popup and applied only
        // when its button is pressed.
        selectCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗
                View inflate = View.inflate(ProActivity.this, R.layout.v_poplist, null);
                RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
                ButtonC buttonC = inflate.findViewById(R.id.bt);
                buttonC.setText(R.string.ok);
                // The button takes the colour of the current channel card, so channels must be
                // non-empty and channelIndex in range when this runs.
                buttonC.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
                List<ProListObj.ItemsBean> channelList = new ArrayList<>();
                // Position 0 of the popup list is a synthetic "all" entry, so popup position p
                // maps to viewModel.channels[p - 1]. selectedCouponChannelIndex stores the popup
                // position, not a channel index.
                ProListObj.ItemsBean all = new ProListObj.ItemsBean();
                all.setChannelName(getString(R.string.allb));
                channelList.add(all);
                channelList.addAll(viewModel.channels);
                ChannelAdapter popAdapter = new ChannelAdapter(ProActivity.this, channelList);
                recyclerView.setLayoutManager(new GridLayoutManager(ProActivity.this, 2));
                recyclerView.setAdapter(popAdapter);
                // Reopening the popup highlights the last confirmed or tapped position, because
                // the index lives in an activity field.
                popAdapter.setSelectedPosition(selectedCouponChannelIndex);
                popAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap updates the filter fields at once, but coupons reload only on the
                        // button. Example: tapping position 2 sets the filter to the product
                        // channel of viewModel.channels[1], rendered as a string; position 0 sets
                        // it to null, meaning all channels.
                        if (position == 0) {
                            selectedCouponFilter = null;
                        } else {
                            selectedCouponFilter = "" + channelList.get(position).getProductChannel();
                        }
                        selectedCouponChannelIndex = position;
                    }
                });

                // Confirms the choice: closes the popup, puts the selected entry's name in the
                // selector, and reloads coupons with the filter (null for all).
                buttonC.setOnClickListener(v1 -> {
                    PopupUtils.dismiss();
                    selectCouponText.setText(channelList.get(selectedCouponChannelIndex).getChannelName());
                    viewModel.loadCoupons(selectedCouponFilter);
                });

                try {
                    // Showing is posted to the root view's queue, so it runs after the current
                    // click has been handled. The isFinishing check skips it if the activity ended
                    // in between, and any exception while showing is swallowed, so a failed popup
                    // leaves the screen unchanged.
                    findViewById(R.id.v).post(() -> {
                        if (ProActivity.this.isFinishing())
                            return;
                        try {
                            // The width is the screen width less 60 dp and the height wraps the
                            // content. For a 400 dp wide screen the popup is 340 dp wide and
                            // centred on the root view.
                            PopupUtils.showPopup(
                                    ProActivity.this,
                                    PopupUtils.popup,
                                    DisplayUtils.getScreenWidth(ProActivity.this) - DisplayUtils.dpToPx(ProActivity.this, 60),
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    new ColorDrawable(Color.TRANSPARENT),
                                    -1,
                                    inflate,
                                    findViewById(R.id.v),
                                    Gravity.CENTER,
                                    null,
                                    0,
                                    0,
                                    () -> {
                                    },
                                    true,
                                    true);
                        } catch (Exception ignored) {

                        }
                    });
                } catch (Exception ignored) {

                }
            }
        });


        messageLayout = findViewById(R.id.ms);
        messageRecycler = findViewById(R.id.rv_ms);
        moreText = findViewById(R.id.tm);
        // Adds underlining to the "more" link while keeping the paint's existing flags, unlike the
        // strike-through setup in initMainViews, which replaces them.
        moreText.getPaint().setFlags(moreText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The screen starts on the channel list, with the bottom tab bar shown for it.
        setView(mainLayout);
        menuLayout.setVisibility(View.VISIBLE);

        getWindow().setStatusBarColor(getColor(R.color.d));

        // Four independent loads start together. Their results arrive through the observers
        // registered in initViewModel, not as return values here.
        viewModel.loadProductList();
        viewModel.loadCopywriting();
        viewModel.loadStart();
        viewModel.loadPopups();

        // The token request completes asynchronously. saveFirebaseToken stores the result whenever
        // it arrives, independent of the rest of initView.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> saveFirebaseToken(task));

        if (getIntent().getBooleanExtra("login", false)) {
            // 用户刚登录
            viewModel.sendFcmToken();
        }

    }

    /**
     * Completion callback of the token request. On failure nothing is written, so any token stored
     * earlier under "ftk" stays.
     */
    private void saveFirebaseToken(Task<String> task) {
        if (!task.isSuccessful()) {
            // 处理未获取到Token的情况
            return;
        }
        // 获取FCM Token
        String token = task.getResult();
        // 将Token保存到应用的本地存储（SharedPreferences）
        MyApp.prefs.edit().putString("ftk", token).apply();
    }

    public final void initMyViews() {
        myLayout = findViewById(R.id.my);
        newBadgeImage = findViewById(R.id.new1);
        phoneText = findViewById(R.id.t_p);
    }


    /**
     * Static so it can serve as a View.OnClickListener method reference. The view argument is
     * ignored and whatever popup PopupUtils holds is closed.
     */
    public static void dismissPopup(View view) {
        PopupUtils.dismiss();
    }


    /**
     * The answer comes back in onRequestPermissionsResult, tagged with permissionRequestCode.
     */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
    }


    /**
     * Filled only by hasMissingPermissions; read it right after a call to that method.
     */
    public ArrayList<String> missingPermissions = new ArrayList<>();
    /**
     * Permissions the apply and pay flows require before they go on. Here it holds only the camera
     * permission, so every permission check in this class is a camera check.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA
    };


    /**
     * Set when a result for permissionRequestCode contains a denial. Once it is set, the result
     * handler shows the check-permissions toast.
     */
    public boolean permissionDenied = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // The superclass handler runs first for every request code. Only results tagged with
            // this class's code are scanned below.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (permissionRequestCode == requestCode) {
                // One denial among any number of results is enough, so the loop stops at the first
                // one.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        permissionDenied = true;
                        break;
                    }
                }
            }
            if (permissionDenied) {
                showToastText(getString(R.string.ckpms));
            }
        } catch (Exception e) {}

    }

    @Override
    public void initData() {
        super.initData();
        // Only for a signed-in user, meaning a non-empty stored "token". If a permission is
        // missing and either a popup is showing or PopupUtils.popup is null, the permission dialog
        // opens 500 ms later. A popup object that exists but is not showing suppresses it.
        if (!TextUtils.isEmpty(MyApp.prefs.getString("token", ""))) {
            if ((hasMissingPermissions() && PopupUtils.isShowing())
                    || (hasMissingPermissions() && PopupUtils.popup == null)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPermissionDialog();
                    }
                }, 500);
            }
        }
    }

    /**
     * Links requestPermissions to onRequestPermissionsResult; results with any other code are not
     * scanned for denials.
     */
    public final int permissionRequestCode = 660;

    @Override
    public int getLayoutId() {
        return R.layout.a_pro;
    }

    /**
     * Stages of the bill currently open: the coupon-reduced list when the loan uses a coupon,
     * otherwise the plain list. It is set in the bill branch of the channel click. The amount
     * watcher and both repayment popups read element 0, so it must hold at least one stage by
     * then.
     */
    public List<DCObj.StageListBean> currentStages = new ArrayList<>();


    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Creates the view model directly through the application factory, which builds a new instance
     * on each call. Every observer below is tied to this activity's lifecycle, so callbacks stop
     * when the activity is destroyed.
     */
    public final void initViewModel() {
        super.initData();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication())
                .create(LoanViewModel.class);

        viewModel.loadingState.observe(this, this::onLoadingVisibleChanged);

        viewModel.tipMessage.observe(this, this::onToastMessage);

        viewModel.toastMessage.observe(this, this::showToastText);

        viewModel.finishEvent.observe(this, this::onFinishEvent);

        viewModel.openAbcEvent.observe(this, this::openAbc);
        viewModel.gpsRequired.observe(this, this::onGpsRequired);

        viewModel.lhsTab.observe(this, this::onTabChanged);

        viewModel.alertStatus.observe(this, this::onAlertStatusChanged);

        viewModel.repayUrl.observe(this, this::onResultUrlChanged);

        // The base class's binding is cast here; handler is already set because initView creates
        // it before calling this method.
        binding = (HomeMainBinding) super.binding;
        binding.setHandler(handler);

        // A finished product load leads to showProductPage(0) through onProductsLoaded.
        viewModel.productsEvent.observe(this, this::onProductsLoaded);

        viewModel.homeEvent.observe(this, this::showHome);

        viewModel.detailEvent.observe(this, this::showDetailCard);

        viewModel.productDetail.observe(this, this::showProductDetail);

        viewModel.upAmount.observe(this, this::showUpAmount);

        viewModel.copywriting.observe(this, this::onCopywritingChanged);

        viewModel.startData.observe(this, this::checkUpgrade);

        viewModel.unreadStatus.observe(this, this::onUnreadChanged);

        // Renders the coupon page after each coupon load. An update that arrives before
        // showCouponTab has built both adapters is ignored. Visibility then depends on which of
        // usableCoupons and unusableCoupons is empty, in four cases.
        viewModel.coupons.observe(this, new Observer<List<CPObj.ItemsBean>>() {
            @Override
            public void onChanged(List<CPObj.ItemsBean> ignored) {
                if (couponAdapter != null && couponUsedAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                    couponUsedAdapter.notifyDataSetChanged();

                    // Both lists are empty, so the placeholder shows. The channel selector hides
                    // only when no filter is set, so a user who filtered down to an empty channel
                    // can still switch back to another.
                    if (viewModel.usableCoupons.size() == 0 && viewModel.unusableCoupons.size() == 0) {
                        couponRecycler.setVisibility(View.GONE);
                        couponUsedRecycler.setVisibility(View.INVISIBLE);
                        emptyCouponLayout.setVisibility(View.VISIBLE);
                        if (selectedCouponFilter == null) {
                            selectCouponLayout.setVisibility(View.GONE);
                        }
                    } else if (viewModel.usableCoupons.size() == 0) {
                        couponRecycler.setVisibility(View.GONE);
                        couponUsedRecycler.setVisibility(View.VISIBLE);
                        emptyCouponLayout.setVisibility(View.GONE);
                        selectCouponLayout.setVisibility(View.VISIBLE);
                    } else if (viewModel.unusableCoupons.size() == 0) {
                        couponRecycler.setVisibility(View.VISIBLE);
                        couponUsedRecycler.setVisibility(View.INVISIBLE);
                        emptyCouponLayout.setVisibility(View.GONE);
                        selectCouponLayout.setVisibility(View.VISIBLE);
                    } else {
                        couponRecycler.setVisibility(View.VISIBLE);
                        couponUsedRecycler.setVisibility(View.VISIBLE);
                        emptyCouponLayout.setVisibility(View.GONE);
                        selectCouponLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //get unread
        viewModel.loadUnreadStatus();

    }


    /**
     * The event's value is ignored. Any emission opens ABCActivity with no extras, unlike the
     * apply flows, which add from=home.
     */
    private void openAbc(Boolean ignored) {
        Intent intent = new Intent(this, ABCActivity.class);
        startActivity(intent);
    }

    /**
     * Server copywriting set by onCopywritingChanged; it becomes the body of the popup for channel
     * click code 1. It stays empty until loadCopywriting delivers a value.
     */
    public String popupMessage = "";

    private void onCopywritingChanged(String text) {
        popupMessage = text;
    }

    /**
     * True only while the repayment overlay was opened through showFullRepayment. onSubmitPayment
     * then requires the other-phone field to match phonePattern and sends that number.
     */
    public boolean useOtherPhone = false;
    /**
     * USSD code of the bill on screen, copied by copyUssdNumber. It is null until a bill whose
     * button options include "1" has been shown.
     */
    public String ussdNumber;

    public void onToastMessage(String text) {
        showToastText(text);
    }

    private void onFinishEvent(Boolean ignored) {
        finish();
    }

    /**
     * Not read or written anywhere else in this class.
     */
    public boolean pendingFlag = false;

    /**
     * The value is ignored; showGpsDialog checks by itself whether GPS is already on and shows
     * nothing if it is.
     */
    private void onGpsRequired(Boolean gpsRequired) {
        showGpsDialog();
    }

    private void onAlertStatusChanged(Integer alertStatus) {
        // Rating prompts are allowed only while the server reports alert status 0; any other value
        // blocks them.
        canShowRating = alertStatus.intValue() == 0;
    }

    private void onResultUrlChanged(String resultUrl) {
        // The repay link is shown as text; tapping that text copies the current repayUrl value
        // (listener in initMainViews).
        rpUrlText.setText(resultUrl);
    }

    private void onProductsLoaded(Boolean ignored) {
        // Every product load lands on the selection page, with showProductPage resetting
        // detailMode to 0.
        showProductPage(0);
    }

    /**
     * Shows the new-message badge on the account page while unread messages exist.
     */
    private void onUnreadChanged(Boolean hasUnread) {
        if (hasUnread) {
            newBadgeImage.setVisibility(View.VISIBLE);
        } else {
            newBadgeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only update types "1" and "2" open a dialog, and "2" makes it forced: no cancel button, and
     * dismissing it finishes the activity through showFullPopup. A null start object, upgrade
     * detail or type, or any other type value, does nothing.
     */
    private void checkUpgrade(StartObj startObj) {
        if (startObj != null && startObj.getUpgradeDetail() != null && startObj.getUpgradeDetail().getUpdateType() != null) {
            if (startObj.getUpgradeDetail().getUpdateType().equals("1") || startObj.getUpgradeDetail().getUpdateType().equals("2")) {
                showUpdateDialog(startObj.getUpgradeDetail().getUpdateType().equals("2"), startObj.getUpgradeDetail().getUpdateTitle(), startObj.getUpgradeDetail().getUpdateDetail(), startObj.getUpgradeDetail().getUpdateUrl());
            }
        }
    }



    /**
     * Shows the before/after amount dialog only when the switch value is 1 and the amount entity
     * is present. Both amounts are turned into strings by concatenation with "".
     */
    private void showUpAmount(TiEObj tiEObj) {
        if (tiEObj == null) {
            return;
        }
        if (tiEObj.getUpAmountOnOf() == 1 && tiEObj.getUpAmountEntity() != null)
            showTieDialog("" + tiEObj.getUpAmountEntity().getBeforeMaxAmount(), "" + tiEObj.getUpAmountEntity().getAfterMaxAmount());
    }

    public boolean pendingAction = false;


    /**
     * Picks the reload from the page on top of viewStack, so a pull always refreshes the visible
     * page. The order of the checks decides which branch wins.
     */
    private void onRefresh() {
        if (isTopView(mainLayout)) {
            viewModel.loadProductList();
        } else if (isTopView(homeLayout)) {
            viewModel.loadProductDetail();
        } else if (isTopView(repayLayout) || isTopView(loLayout1) || isTopView(loLayout2)) {
            // On the first bill page, a status-5 loan that can be applied for again reloads that
            // channel's products instead of running the debt check.
            if (isTopView(loLayout1) && viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().getStatus() == 5 && viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().isCanApplyNow()) {
                viewModel.loadProducts("" + viewModel.channels.get(viewModel.channelIndex).getProductChannel());
                return;
            }
            viewModel.loadDebtCheck();
        } else if (isTopView(loLayout1)) {
            viewModel.loadDebtCheck();
        } else if (isTopView(myLayout)) {
            viewModel.loadUnreadStatus();
        } else if (isTopView(lhsLayout)) {
            // In list mode (lhsIndex 0) the list reloads: recordIndex 1 is the reload flag for
            // that mode. In detail mode the pull starts no load.
            if (viewModel.lhsIndex == 0)
                selectHistory(viewModel.lhsIndex, viewModel.lhspIndex, 1);
        } else if (isTopView(couponLayout)) {
            viewModel.loadCoupons(selectedCouponFilter);
        } else if (isTopView(messageLayout)) {
            // Paging restarts at page 1 with 20 per page, and the shared message list is emptied
            // first so the first page is not shown twice.
            viewModel.pageNum = 1;
            viewModel.pageSize = 20;
            viewModel.messages.clear();
            viewModel.loadMessages();
        } else {
            // No reload exists for any other page, so this is the branch that stops the pull
            // spinner directly.
            refreshLayout.setRefreshing(false);
        }
    }



    /**
     * Returns to the main list unless the user is on the repay screen while the payment is still
     * in progress (status 3), or on a bottom tab; there, server-driven home events must not yank
     * the screen away. A payment that went through ends the repay screen and its poll.
     */
    private void showHome(Boolean ignored) {

        if (isTopView(repayLayout) && viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().getStatus() == 3) {
            return;
        }
        if (isTopView(lhsLayout) || isTopView(myLayout) || isTopView(couponLayout) || isTopView(messageLayout)) {
            return;
        }
        setView(mainLayout);
        // Cancelling the timer ends the repay-screen poll. onSubmitPayment creates a new Timer
        // each time because a cancelled Timer cannot schedule again.
        pollTimer.cancel();
        menuLayout.setVisibility(View.VISIBLE);
        scrollView.setBackgroundResource(R.color.en);
        getWindow().setStatusBarColor(getColor(R.color.d));
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
            // Redraws the cards and their indicator dots from the channel list the adapters share
            // with the view model.
            pageIndicatorAdapter.notifyDataSetChanged();
        }

    }

    private void onLoadingVisibleChanged(Boolean visible) {
        if (visible) {
            // Drops a stop queued by an earlier hide so it cannot end this new load's spinner.
            // Example: a hide at 0 ms queues a stop for 800 ms; a show at 300 ms removes it, so
            // the spinner stays up.
            refreshHandler.removeMessages(1);
            startRefreshing();
        } else {
            // Stopping 800 ms later means a load that starts within that window keeps the spinner
            // without a gap.
            refreshHandler.sendEmptyMessageDelayed(1, 800);
        }
    }

    /**
     * Tab 0 refreshes the loan list. Tab 1 refreshes the repayment list and tab 2 the reversal list.
     */
    private void onTabChanged(Integer tab) {
        if (tab.intValue() == 0) {
            refreshLhsList();
        }
        if (tab.intValue() == 1) {
            refreshRepaymentList();
        }
        if (tab.intValue() == 2) {
            refreshReversalList();
        }
    }

    /**
     * Created with the default constructor on the thread building the activity, so it uses that
     * thread's looper. Message what 1 is the only one handled; it ends the refreshing state.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                stopRefreshing();
            }
        }
    };

    /**
     * True between startRefreshing and stopRefreshing. Most click handlers in this class return at
     * once while it is set, so a second action cannot start during a load.
     */
    public boolean isRefreshing = false;

    /**
     * Re-enables the pull gesture that startRefreshing disabled, so a pull cannot begin while a
     * load already shows the spinner.
     */
    public void stopRefreshing() {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        isRefreshing = false;
    }

    public void startRefreshing() {
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(true);
        isRefreshing = true;
    }

    /**
     * Brings up the product page without rebinding it; the content is whatever was last bound
     * there.
     */
    private void showDetailCard(Boolean ignored) {
        setView(homeLayout);
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * Full-screen popup for a WebView page. The dismiss callback clears the WebView, loads a blank
     * page, pauses timers and destroys it, so the view cannot be reused; each showPermissionDialog
     * call inflates a fresh one.
     */
    private void showWebPopup(View aRoot, CWebView webView) {
        if (this.isFinishing())
            return;
        try {
            PopupUtils.showPopup(
                    this,
                    PopupUtils.popup,
                    DisplayUtils.getScreenWidth(this),
                    DisplayUtils.screenHeight(this),
                    new ColorDrawable(Color.TRANSPARENT),
                    -1,
                    aRoot,
                    findViewById(R.id.v),
                    Gravity.CENTER,
                    null,
                    0,
                    0,
                    () -> {
                        if (webView != null) {
                            webView.clearHistory();
                            webView.clearCache(true);
                            webView.loadUrl("about:blank");
                            webView.freeMemory();
                            webView.pauseTimers();
                            webView.destroy();
                        }
                    },
                    false,
                    false);
        } catch (Exception ignored) {

        }

    }

    /**
     * Switches homeLayout into breakdown mode (detailMode 1): the term list is hidden, the
     * breakdown shown, and header, buttons and icons tinted with the channel colour. bindDetail
     * then fills in the values from productDetail.
     */
    private void showProductDetail(ProDtlObj proDtlObj) {
        setView(homeLayout);
        menuLayout.setVisibility(View.GONE);
        detailMode = 1;
        proRecycler.setVisibility(View.GONE);
        loanBreakdownLayout.setVisibility(View.VISIBLE);
        termDividerView.setVisibility(View.GONE);
        // Color.parseColor throws on a malformed colour string; the catch then leaves the earlier
        // colours. The custom views below receive the raw string and parse it themselves.
        try {
            getWindow().setStatusBarColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
            applineView.setBackgroundColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
            homeTitleText.setBackgroundColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
        } catch (Exception ignored) {
        }
        homeBgView.setColorAndBorder(viewModel.channels.get(viewModel.channelIndex).getColorVal(), true);
        appNameText.setText(viewModel.channels.get(viewModel.channelIndex).getChannelName());
        homeTitleText.setText(R.string.ldtl);
        image1.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
        image2.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
        homeTipText.setText(R.string.hmtp2);
        emptyProLayout.setVisibility(View.GONE);
        trial1DateButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
        trial2DateButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
        applyButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
        applyButton.setVisibility(View.VISIBLE);
        homeTipText.setVisibility(View.VISIBLE);
        agreeLoanText.setVisibility(View.VISIBLE);
        bindDetail();
    }

    /**
     * Detail mode 0 is product selection. A non-empty list must have an item at productIndex whose
     * term list is non-empty; an empty one shows the placeholder.
     */
    public final void showProductPage(int page) {
        setView(homeLayout);
        menuLayout.setVisibility(View.GONE);
        // Mode 0 makes onPayClick run the apply checks and makes handleBack return to the channel
        // list.
        detailMode = 0;
        proRecycler.setVisibility(View.VISIBLE);
        loanBreakdownLayout.setVisibility(View.GONE);
        termDividerView.setVisibility(View.VISIBLE);
        try {
            getWindow().setStatusBarColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
            applineView.setBackgroundColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
            homeTitleText.setBackgroundColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
        } catch (Exception ignored) {
        }
        homeBgView.setColorAndBorder(viewModel.channels.get(viewModel.channelIndex).getColorVal(), true);
        appNameText.setText(viewModel.channels.get(viewModel.channelIndex).getChannelName());
        homeTitleText.setText("");
        homeTipText.setText(R.string.hmtp3);
        applyButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
        trial1DateButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
        trial2DateButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
        // The adapter marks productIndex as selected and draws in the channel colour; it is null
        // only before initMainViews has run.
        if (amountTermAdapter != null) {
            amountTermAdapter.selectedPosition = viewModel.productIndex;
            amountTermAdapter.setColorValue(viewModel.channels.get(viewModel.channelIndex).getColorVal());
            amountTermAdapter.notifyDataSetChanged();
        }
        agreeLoanText.setVisibility(View.GONE);
        if (viewModel.products.size() != 0) {
            // productData's product list must line up with products, with an entry at productIndex
            // whose term list is non-empty. Example: productIndex 1 with terms [14, 30] shows the
            // amount of product 1 and term 14.
            totalAmountText.setText(AmountFormatter.parse(viewModel.productData.getValue().getProductList().get(viewModel.productIndex).getAmount()) + getString(R.string.dw));
            daysText.setText(viewModel.productData.getValue().getProductList().get(viewModel.productIndex).getTermList().get(0).getTerm() + getString(R.string.days));
        }
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        List<ProObj.ProBean> products = viewModel.products;
        if (products != null && products.size() != 0) {
            emptyProLayout.setVisibility(View.GONE);
            applyButton.setVisibility(View.VISIBLE);
            homeTipText.setVisibility(View.VISIBLE);
        } else {
            emptyProLayout.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.GONE);
            homeTipText.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any open popup with a dialog showing the amount before and after the change. Its
     * close icon uses the static dismissPopup reference.
     */
    public void showTieDialog(String beforeAmount, String afterAmount) {
        if (PopupUtils.isShowing()) {
            PopupUtils.dismiss();
        }
        View inflate = View.inflate(this, R.layout.v_tie, null);
        TextView afterAmountText = inflate.findViewById(R.id.a);
        afterAmountText.setText(afterAmount);

        TextView beforeAmountText = inflate.findViewById(R.id.befa);
        beforeAmountText.setText(beforeAmount);
        ImageView imageView = inflate.findViewById(R.id.close);
        imageView.setOnClickListener(ProActivity::dismissPopup);
        try {
            // Shown on the root view's queue through showLargePopup, a fixed 380 by 530 dp box.
            findViewById(R.id.v).post(() -> showLargePopup(inflate));
        } catch (Exception ignored) {
        }

    }

    @SuppressLint("SetTextI18n")
    public void showUpdateDialog(boolean isForce, String title, String content, String url) {
        // The dialog body defaults to "Please update", and the cancel button starts hidden until
        // the forced check below decides.
        View inflate = View.inflate(this, R.layout.v_po, null);
        TextView tv = inflate.findViewById(R.id.tv);
        tv.setText("Please update");
        TextView cancelButton = inflate.findViewById(R.id.b1);
        cancelButton.setVisibility(View.GONE);
        TextView confirmButton = inflate.findViewById(R.id.b2);
        if (!TextUtils.isEmpty(content))
            tv.setText(content);
        // Worked cases: title "T" with content "C" gives "T\nC", and title "T" with empty content
        // gives "T\nPlease update". An empty title with content "C" gives just "C", and both empty
        // keep "Please update".
        if (!TextUtils.isEmpty(title))
            tv.setText((TextUtils.isEmpty(title) ? "" : title) + "\n" + (TextUtils.isEmpty(content) ? "Please update" : content));
        // A forced update keeps cancel hidden; showFullPopup then also finishes the activity when
        // the popup is dismissed.
        if (isForce) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(ProActivity::dismissUpdatePopup);
        }
        confirmButton.setOnClickListener(v -> {
            onUpdateButton(url, v);
        });
        // PopupUtils keeps a single popup field, so any popup already open is closed before this
        // one is built.
        if (PopupUtils.isShowing()) {
            PopupUtils.dismiss();
        }
        try {
            // Shown 500 ms later from the root view's queue. If the activity is finishing by then,
            // showFullPopup returns and nothing opens.
            findViewById(R.id.v).postDelayed(() -> showFullPopup(inflate, isForce), 500);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the permission explanation page in a WebView popup. The confirm button requests the
     * permissions and closes the popup; cancel only closes it.
     */
    public final void showPermissionDialog() {
        View permissionPopView = View.inflate(this, R.layout.v_prms, null);
        CWebView webView = permissionPopView.findViewById(R.id.webView);
        ProgressBar progressBar = permissionPopView.findViewById(R.id.progressBar);
        TextView confirmButton = permissionPopView.findViewById(R.id.bt2);
        confirmButton.setOnClickListener(v -> onPermissionClick(v));

        String lang = MyApp.prefs.getString("la", "");
        // Chooses the page language from the "la" preference: "sw" or an empty value selects the
        // Swahili path, while "en" or any other non-empty code selects the default path. Example:
        // "fr" gives the default page, "" gives the Swahili one.
        if (lang.equals("en") || (!lang.equals("sw") && !lang.isEmpty())) {
            lang = "";
        } else {
            lang = "sw/";
        }
        webView.loadUrl("https://www.lender.example/" + lang + "permission.html");
        // JavaScript and DOM storage let the page's scripts run. Mixed content is refused, so a
        // secure page cannot pull insecure resources, and caching is off, so the page is fetched
        // fresh each time.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);// 打开本地缓存提供JS调用
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
                // The bar's visibility changes only below 69 or at 100. Example: progress 30 shows
                // the bar if it was hidden, 80 leaves its visibility as it was, and 100 hides it.
                if (progressBar != null && (newProgress < 69 || newProgress >= 100)) {
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() != View.VISIBLE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link the page follows inside this WebView instead of
                // passing it to another app; the string overload below does the same for older
                // platform calls.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
        webView.requestFocus();
        TextView cancelButton = permissionPopView.findViewById(R.id.bt1);
        cancelButton.setOnClickListener(ProActivity::dismissPermissionPopup);
        try {
            // Shown on the root view's queue through showWebPopup, which destroys the WebView when
            // the popup closes.
            findViewById(R.id.v).post(() -> showWebPopup(permissionPopView, webView));
        } catch (Exception ignored) {
        }
    }

    /**
     * An empty update URL falls back to the store page for this app's own package; otherwise
     * openUrl validates and opens the URL.
     */
    private void onUpdateButton(String url, View view) {
        if (TextUtils.isEmpty(url)) {
            openMarket(getPackageName());
        } else {
            openUrl(url);
        }
    }

    public static void dismissUpdatePopup(View view) {
        PopupUtils.dismiss();
    }


    /**
     * Opens an external URL only if AmountFormatter.isValidUrl accepts it; a rejected URL is
     * dropped without a message.
     */
    public void openUrl(String url) {
        if (!AmountFormatter.isValidUrl(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // throws when no app can open the URL; the error toast covers that case.
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
        );
        if (resolveInfo != null) {
            startActivity(intent);
        }
        else {
            showToastText(getString(R.string.err2));
        }
    }


    /**
     * Opens the store page for appPkg, and does nothing for an empty package name. Any exception
     * is printed and swallowed, so a failure leaves the screen as it was.
     */
    public void openMarket(String appPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pins the intent to the store package in marketPackage when that field is non-empty,
            // so the system does not offer a chooser of other apps.
            if (!TextUtils.isEmpty(marketPackage))
                intent.setPackage(marketPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no app answers the market URI, the web store page opens instead. That fallback
            // is built from this app's own package name, whatever appPkg was, and if it fails the
            // catch below absorbs the exception.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
            else {
                Uri uriWeb = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()); Intent intentweb = new Intent();
                intentweb.setAction(Intent.ACTION_VIEW);
                intentweb.setData(uriWeb);
                startActivity(intentweb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the permissions and closes the explanation popup in the same tap; the result
     * arrives in onRequestPermissionsResult.
     */
    private void onPermissionClick(View view) {
        requestPermissions();
        PopupUtils.dismiss();
    }

    public static void dismissPermissionPopup(View view) {
        PopupUtils.dismiss();
    }

    /**
     * Builds the dialog only when LocationHelper reports GPS off; an exception anywhere skips the
     * prompt. The positive button closes the dialog and opens the system location settings.
     */
    public void showGpsDialog() {
        boolean gpsOpen = false;
        try {
            gpsOpen = LocationHelper.isGpsEnabled(this);
            if (!gpsOpen) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setIcon(android.R.drawable.ic_dialog_info).
                        setTitle("Open the GPS").
                        setMessage("For your better access to loan, please turn on your GPS service").
                        setNegativeButton("cancel", null).
                        setPositiveButton("ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent, 1500); // 设置完成后返回到当前界面
                                    }
                                }).show();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1500 is the request code showGpsDialog uses for the location settings screen, so this
        // branch runs when the user returns from there.
        if (requestCode == 1500) {
            LocationHelper.isGpsEnabled(ProActivity.this);
        }
    }

    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;

    public LinearLayout myLayout;
    public LinearLayout lhsLayout;
    public LinearLayout messageLayout;
    public RelativeLayout couponLayout;

    public LinearLayout emptyOrderLayout;
    public TextView selectHistoryText;
    public LinearLayout selectHistoryLayout;

    public LinearLayout ussdLayout;
    public LinearLayout emptyCouponLayout;
    public ImageView newBadgeImage;
    public TextView phoneText;

    public LoanAdapter lhsAdapter;
    public RepaymentAdapter repaymentAdapter;
    public ReversalAdapter reversalAdapter;
    public LinearLayout selectCouponLayout;
    public TextView selectCouponText;

    public TextView ussdNumber2Text;
    public TextView ussdNumberText;
    public TextView ussdHeaderText;
    public TextView ussdFooterText;
    public ViewC firstOptionCard;


    public LinearLayout lhsDetailLayout;
    public TextView lhsTitleText;
    public RecyclerView lhsDetailRecycler;
    public ImageView lhsBackIcon;

    public RecyclerView couponRecycler;

    public RecyclerView couponUsedRecycler;
    public CompactCouponAdapter couponUsedAdapter;
    public CouponAdapter couponAdapter;
    public RecyclerView lhsRecycler;
    /**
     * Row of lhsList last opened in the history detail view, set by the lhsAdapter action
     * listener.
     */
    public int selectedHistoryIndex;
    /**
     * Position in the history channel popup, where 0 is the "all" entry. It persists between
     * openings, so the popup reopens on the last choice.
     */
    public int selectedChannelIndex = 0;
    /**
     * Same scheme as selectedChannelIndex, but for the coupon page's channel popup.
     */
    public int selectedCouponChannelIndex = 0;
    /**
     * Product channel id, as a string, used to filter history loads; null means all channels.
     */
    public String selectedChannelFilter = null;
    /**
     * Product channel id used to filter coupon loads; null means all channels. It also decides
     * whether the selector stays visible when both coupon lists are empty.
     */
    public String selectedCouponFilter = null;



    public RecyclerView messageRecycler;
    public MessageAdapter messageAdapter;
    public TextView moreText;


    public RelativeLayout repayLayout;
    public LinearLayout repayStep1Layout;
    public LinearLayout repayStep2Layout;
    public ImageView rpTitleIcon;
    public ButtonC rpCopyButton;
    public ButtonC rpPayButton;
    public TextView rpSubtitleText;
    public TextView rpTitleText;
    public TextView rpUrlText;
    public TextView rpTipText;
    public View rpBackgroundView;
    public ImageC rpImage;
    public TextView amountTagText;
    public TextView amountWarnText;


    public LinearLayout otherPhoneLayout;
    public EditText otherPhoneInput;
    public TextView otherPhoneText;

    public LinearLayout phonePopupLayout;
    public View phoneBgView;
    public LinearLayout repayDetailLayout;
    public EditText amountInput;
    public TextView amountPrincipalText;
    public TextView amountOldText;
    public ButtonC amountSubmitButton;
    public ImageView channelLogoImage;
    public TextView channelNameText;
    public TextView airtelTab;
    public TextView halopesaTab;
    public TextView tigoTab;
    public TextView mpesaTab;
    public View providerErrorView;

    /**
     * Rating dialog with five star icons. A tap on a star sets starRating and reveals the
     * thank-you text and confirm button. Confirm and close each record an event that depends on
     * the rating.
     */
    public void showRatingDialog() {
        if (PopupUtils.isShowing()) {
            PopupUtils.dismiss();
        }
        // Records that the dialog was shown before it is built.
        trackAdjust("hyujfy");
        View ratePopView = View.inflate(this, R.layout.v_star, null);
        TextView closeText = ratePopView.findViewById(R.id.close);
        //获取TextView的画笔对象
        TextPaint tp = closeText.getPaint();
        //设置下划线
        tp.setFlags(tp.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ImageView star1 = ratePopView.findViewById(R.id.star1);
        ImageView star2 = ratePopView.findViewById(R.id.star2);
        ImageView star3 = ratePopView.findViewById(R.id.star3);
        ImageView star4 = ratePopView.findViewById(R.id.star4);
        ImageView star5 = ratePopView.findViewById(R.id.star5);
        TextView thanksText = ratePopView.findViewById(R.id.c);
        TextView confirmButton = ratePopView.findViewById(R.id.bt);
        closeText.setOnClickListener(this::onRateClick);
        thanksText.setVisibility(View.INVISIBLE);
        confirmButton.setVisibility(View.GONE);
        // Reset for each showing, so the close link and confirm button react only to taps made in
        // this dialog.
        starRating = 0;
        star1.setOnClickListener(v -> showStars1(star1, star2, star3, star4, star5, thanksText, confirmButton, v));

        star2.setOnClickListener(v -> showStars2(star1, star2, star3, star4, star5, thanksText, confirmButton, v));
        star3.setOnClickListener(v -> showStars3(star1, star2, star3, star4, star5, thanksText, confirmButton, v));
        star4.setOnClickListener(v -> showStars4(star1, star2, star3, star4, star5, thanksText, confirmButton, v));
        star5.setOnClickListener(v -> showStars5(star1, star2, star3, star4, star5, thanksText, confirmButton, v));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a five-star rating leads to the store page; any lower rating records an
                // event and closes the dialog.
                if (starRating == 5) {
                    trackAdjust("v03xdy");
                    openMarket(getPackageName());
                } else {
                    trackAdjust("ot9hax");
                    PopupUtils.dismiss();
                }
            }
        });

        try {
            findViewById(R.id.v).post(() -> showSmallPopup(ratePopView));

        } catch (Exception ignored) {
        }

    }

    /**
     * 0 until a star is tapped in the current rating dialog, then 1 to 5 from the matching
     * showStars method.
     */
    public int starRating = 0;
    /**
     * The five showStars methods differ only in how many leading stars get the filled image. Five
     * stars also gets its own thank-you text and a "go now" label, while 1 to 4 share one text and
     * an OK label. Example: showStars3 fills stars 1 to 3, empties 4 and 5, and sets starRating to
     * 3.
     */
    private void showStars5(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView thanksText, TextView confirmButton, View v) {
        star1.setImageResource(R.mipmap.stars);
        star2.setImageResource(R.mipmap.stars);
        star3.setImageResource(R.mipmap.stars);
        star4.setImageResource(R.mipmap.stars);
        star5.setImageResource(R.mipmap.stars);
        thanksText.setVisibility(View.VISIBLE);
        thanksText.setText(getString(R.string.star3));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(getString(R.string.gonow));
        starRating = 5;
    }

    private void showStars1(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView thanksText, TextView confirmButton, View v) {
        star1.setImageResource(R.mipmap.stars);
        star2.setImageResource(R.mipmap.starn);
        star3.setImageResource(R.mipmap.starn);
        star4.setImageResource(R.mipmap.starn);
        star5.setImageResource(R.mipmap.starn);
        thanksText.setVisibility(View.VISIBLE);
        thanksText.setText(getString(R.string.star2));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(getString(R.string.ok));
        starRating = 1;
    }

    private void showStars2(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView thanksText, TextView confirmButton, View v) {
        star1.setImageResource(R.mipmap.stars);
        star2.setImageResource(R.mipmap.stars);
        star3.setImageResource(R.mipmap.starn);
        star4.setImageResource(R.mipmap.starn);
        star5.setImageResource(R.mipmap.starn);
        thanksText.setVisibility(View.VISIBLE);
        thanksText.setText(getString(R.string.star2));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(getString(R.string.ok));
        starRating = 2;
    }

    private void showStars3(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView thanksText, TextView confirmButton, View v) {
        star1.setImageResource(R.mipmap.stars);
        star2.setImageResource(R.mipmap.stars);
        star3.setImageResource(R.mipmap.stars);
        star4.setImageResource(R.mipmap.starn);
        star5.setImageResource(R.mipmap.starn);
        thanksText.setVisibility(View.VISIBLE);
        thanksText.setText(getString(R.string.star2));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(getString(R.string.ok));
        starRating = 3;
    }

    private void showStars4(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView thanksText, TextView confirmButton, View v) {
        star1.setImageResource(R.mipmap.stars);
        star2.setImageResource(R.mipmap.stars);
        star3.setImageResource(R.mipmap.stars);
        star4.setImageResource(R.mipmap.stars);
        star5.setImageResource(R.mipmap.starn);
        thanksText.setVisibility(View.VISIBLE);
        thanksText.setText(getString(R.string.star2));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(getString(R.string.ok));
        starRating = 4;
    }

    /**
     * The close link records which state the dialog was in: no rating, five stars, or a lower
     * rating. The lower case shares its event with the confirm button's lower-rating path.
     */
    private void onRateClick(View v) {
        if (starRating == 0) {
            trackAdjust("irtr5v");
        } else if (starRating == 5) {
            trackAdjust("4hs6aq");
        } else {
            trackAdjust("ot9hax");
        }
        PopupUtils.dismiss();
    }

    //home
    public LinearLayout home2Layout;

    public TextView disburseText;
    public TextView repaymentText;
    public TextView interestText;
    public TextView oldInterestText;
    public TextView feeText;
    public TextView oldFeeText;
    public TextView penaltyDescText;
    public TextView oldTrial1InterestText;
    public TextView oldTrial1FeeText;
    public TextView oldTrial2InterestText;
    public TextView oldTrial2FeeText;
    public TextView summaryDateText;
    public TextView summaryDueText;
    public TextView summaryDueOldText;
    public TextView summary2DateText;
    public TextView summary2DueText;
    public TextView summary2DueOldText;
    public LinearLayout lap1Layout;
    public LinearLayout lap2Layout;

    public TextView loLabelText;
    public LinearLayout overdueLayout;
    public TextView overdueDaysText;

    public TextView trial1AmountText;
    public TextView trial1InterestText;
    public TextView trial1FeeText;
    public TextView trial1DueText;
    public TextView trial2AmountText;
    public TextView trial2InterestText;
    public TextView trial2FeeText;
    public TextView trial2DueText;

    public ViewC stage1Card;
    public ViewC stage2Card;
    public ViewC secondOptionCard;

    public TextView stage1DateText;
    public TextView stage1TotalText;
    public TextView stage1OldTotalText;
    public TextView stage1PrincipalText;
    public TextView stage1InterestText;
    public TextView stage1FeeText;
    public TextView stage1PenaltyText;
    public TextView stage2DateText;
    public TextView stage2TotalText;
    public TextView stage2PrincipalText;
    public TextView stage2InterestText;
    public TextView stage2FeeText;
    public TextView stage2PenaltyText;
    public TextView stage1LateFeeText;

    public ButtonC trial1DateButton;
    public ButtonC trial2DateButton;

    public TextView loanTotalText;
    public TextView loanOldTotalText;

    public TextView couponReduceText;


    //page1
    public RelativeLayout homeLayout;
    public LinearLayout applyLayout;
    public TextView totalAmountText;

    public TextView daysText;

    public LinearLayout proTermLayout;
    public LinearLayout proTermLayout2;
    public TextView proTermText;
    public TextView proTermText2;


    public ButtonC applyButton;

    public ViewC homeBgView;

    public View applineView;
    public View termDividerView;
    public LinearLayout loanBreakdownLayout;
    public RecyclerView proRecycler;
    public AmountTermAdapter amountTermAdapter;

    public TextView appNameText;
    public TextView homeTitleText;

    public ImageC image1;
    public ImageC image2;
    public TextView homeTipText;
    public TextView agreeLoanText;
    public TextView lobtText;
    public TextView lotTimeText;


    public RecyclerView mainRecycler;
    public RecyclerView indicatorRecycler;
    public ProductListAdapter productAdapter;
    public PageIndicatorAdapter pageIndicatorAdapter;

    public TextView applyTitleText;

    public LinearLayout menuLayout;

    public ImageView tab1Icon;
    public ImageView tab2Icon;
    public ImageView tab3Icon;
    public ImageView tab4Icon;
    public ImageView tab5Icon;

    public LinearLayout mainLayout;
    public LinearLayout loLayout1;
    public TextView loTitleText;
    public ButtonC loButton;
    public RelativeLayout loLayout2;



    public ImageC loImage1;
    public ImageC loImage2;

    public FrameLayout emptyFrame;

    public LinearLayout emptyProLayout;

    /**
     * Looks up every view of the channel list, product page, bill pages and repayment overlay. It
     * then wires the provider tabs, builds the card, indicator and term adapters over the view
     * model's lists, and registers the card click dispatcher and the amount watcher.
     */
    public final void initMainViews() {
        mainLayout = findViewById(R.id.main);
        mainRecycler = findViewById(R.id.main_recyclerView);
        indicatorRecycler = findViewById(R.id.main_recyclerView2);
        emptyProLayout = findViewById(R.id.emptypro);
        // The empty-products placeholder starts hidden; showProductPage shows it when products is
        // empty.
        emptyProLayout.setVisibility(View.GONE);
        homeLayout = findViewById(R.id.hm);
        applyLayout = findViewById(R.id.apl);
        totalAmountText = findViewById(R.id.t_tm);
        daysText = findViewById(R.id.days);
        proTermLayout = findViewById(R.id.pro_t);
        proTermLayout.setVisibility(View.GONE);
        proTermLayout2 = findViewById(R.id.pro_t2);
        proTermText = findViewById(R.id.t_pro_t);
        proTermText2 = findViewById(R.id.t_pro_t2);
        applyButton = findViewById(R.id.btap);
        homeBgView = findViewById(R.id.vc_hmbg);
        homeBgView.setR(10);
        applineView = findViewById(R.id.apline);
        termDividerView = findViewById(R.id.vet);
        proRecycler = findViewById(R.id.rlv_pro);
        appNameText = findViewById(R.id.t_app);
        homeTitleText = findViewById(R.id.hm_title);
        image1 = findViewById(R.id.ima1);
        image2 = findViewById(R.id.ima2);
        homeTipText = findViewById(R.id.bhmt);
        loanBreakdownLayout = findViewById(R.id.lhms);
        agreeLoanText = findViewById(R.id.agree_loan);
        lobtText = findViewById(R.id.lobt);
        lotTimeText = findViewById(R.id.lot_tm);
        home2Layout = findViewById(R.id.hm2);
        disburseText = findViewById(R.id.tt0);
        repaymentText = findViewById(R.id.tt2);
        interestText = findViewById(R.id.tt3);
        oldInterestText = findViewById(R.id.tt3_2);
        // setFlags replaces all paint flags with strike-through alone, which also clears
        // anti-aliasing, so setAntiAlias turns it back on. Every struck-through "old" amount below
        // uses the same pair of calls.
        oldInterestText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldInterestText.getPaint().setAntiAlias(true);
        feeText = findViewById(R.id.tt4);
        oldFeeText = findViewById(R.id.tt4_2);
        penaltyDescText = findViewById(R.id.ttfx);
        oldFeeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldFeeText.getPaint().setAntiAlias(true);
        trial1DateButton = findViewById(R.id.tt11);
        trial1AmountText = findViewById(R.id.tt12);
        trial1InterestText = findViewById(R.id.tt13);
        oldTrial1InterestText = findViewById(R.id.tt13_2);
        oldTrial1InterestText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTrial1InterestText.getPaint().setAntiAlias(true);
        trial1FeeText = findViewById(R.id.tt14);
        oldTrial1FeeText = findViewById(R.id.tt14_2);
        oldTrial1FeeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTrial1FeeText.getPaint().setAntiAlias(true);
        trial1DueText = findViewById(R.id.tt15);
        trial2DateButton = findViewById(R.id.tt21);
        trial2AmountText = findViewById(R.id.tt22);
        trial2InterestText = findViewById(R.id.tt23);
        oldTrial2InterestText = findViewById(R.id.tt23_2);
        oldTrial2InterestText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTrial2InterestText.getPaint().setAntiAlias(true);
        trial2FeeText = findViewById(R.id.tt24);
        oldTrial2FeeText = findViewById(R.id.tt24_2);
        oldTrial2FeeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTrial2FeeText.getPaint().setAntiAlias(true);
        trial2DueText = findViewById(R.id.tt25);
        summaryDateText = findViewById(R.id.ttt11);
        summaryDueText = findViewById(R.id.ttt15);
        summaryDueOldText = findViewById(R.id.ttt15_2);
        summaryDueOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        summaryDueOldText.getPaint().setAntiAlias(true);
        lap1Layout = findViewById(R.id.lap1);
        lap2Layout = findViewById(R.id.lap2);
        summary2DateText = findViewById(R.id.ttt21);
        summary2DueText = findViewById(R.id.ttt25);
        summary2DueOldText = findViewById(R.id.ttt25_2);
        summary2DueOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        summary2DueOldText.getPaint().setAntiAlias(true);
        trial1DateButton.setR(10);
        trial2DateButton.setR(10);
        applyTitleText = findViewById(R.id.t_apl);
        loLayout1 = findViewById(R.id.lo1);
        loLabelText = findViewById(R.id.tlo3);
        loanTotalText = findViewById(R.id.lot2_tm);
        loanOldTotalText = findViewById(R.id.lot2_tm2);
        loTitleText = findViewById(R.id.lo_title);
        loImage1 = findViewById(R.id.loim1);
        loImage2 = findViewById(R.id.loim2);
        loButton = findViewById(R.id.btlo);
        loLayout2 = findViewById(R.id.lo2);
        stage1DateText = findViewById(R.id.t2lo1);
        stage1TotalText = findViewById(R.id.t2lo2);
        stage1OldTotalText = findViewById(R.id.t2lo2_2);
        stage1PrincipalText = findViewById(R.id.t2lo3);
        stage1InterestText = findViewById(R.id.t2lo4);
        stage1FeeText = findViewById(R.id.t2lo5);
        stage1PenaltyText = findViewById(R.id.t2lo6);
        stage2DateText = findViewById(R.id.t2lo21);
        stage2TotalText = findViewById(R.id.t2lo22);
        stage2PrincipalText = findViewById(R.id.t2lo23);
        stage2InterestText = findViewById(R.id.t2lo24);
        stage2FeeText = findViewById(R.id.t2lo25);
        stage2PenaltyText = findViewById(R.id.t2lo26);
        stage1LateFeeText = findViewById(R.id.t2lo7);
        couponReduceText = findViewById(R.id.cout);
        overdueLayout = findViewById(R.id.ll_l6);
        stage1Card = findViewById(R.id.l_p1);
        stage2Card = findViewById(R.id.l_p2);
        overdueDaysText = findViewById(R.id.tov);
        firstOptionCard = findViewById(R.id.busd);
        ussdNumberText = findViewById(R.id.busdt);
        ussdHeaderText = findViewById(R.id.busdtext);
        ussdFooterText = findViewById(R.id.busd2t);
        secondOptionCard = findViewById(R.id.busd2);
        repayLayout = findViewById(R.id.rp);
        repayStep1Layout = findViewById(R.id.lrp1);
        repayStep2Layout = findViewById(R.id.lrp2);
        rpBackgroundView = findViewById(R.id.rpbbg);
        rpTitleIcon = findViewById(R.id.ititles);
        rpTitleText = findViewById(R.id.titles);
        rpCopyButton = findViewById(R.id.tclick);
        rpPayButton = findViewById(R.id.trpb);
        rpSubtitleText = findViewById(R.id.titles2);
        rpUrlText = findViewById(R.id.turl);
        ussdLayout = findViewById(R.id.tusd);
        ussdNumber2Text = findViewById(R.id.tusdt);
        rpTipText = findViewById(R.id.tvrpt);
        rpImage = findViewById(R.id.rpimg);
        // 点击复制还款链接
        rpUrlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the value currently held in repayUrl rather than the text of the view,
                // under a fixed "label" clip label.
                cm.setPrimaryClip(ClipData.newPlainText("label", viewModel.repayUrl.getValue()));
                showToastText("Copied to clipboard");
            }
        });
        otherPhoneLayout = findViewById(R.id.rp2_l);
        otherPhoneInput = findViewById(R.id.rp2_ph);
        otherPhoneText = findViewById(R.id.rp2_t);
        phonePopupLayout = findViewById(R.id.rpp);
        phoneBgView = findViewById(R.id.vvv);
        repayDetailLayout = findViewById(R.id.l_rp);
        amountInput = findViewById(R.id.ed_t);
        amountPrincipalText = findViewById(R.id.tv_a1);
        amountOldText = findViewById(R.id.tv_a2);
        amountSubmitButton = findViewById(R.id.tbt2);
        channelLogoImage = findViewById(R.id.rpapplg);
        channelNameText = findViewById(R.id.rpappname);
        amountTagText = findViewById(R.id.tttt);
        amountWarnText = findViewById(R.id.tttt2);
        amountInput.setEnabled(false);
        amountOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        amountOldText.getPaint().setAntiAlias(true);
        airtelTab = findViewById(R.id.ty1);
        halopesaTab = findViewById(R.id.ty2);
        tigoTab = findViewById(R.id.ty3);
        mpesaTab = findViewById(R.id.ty4);
        providerErrorView = findViewById(R.id.tye);
        providerErrorView.setVisibility(View.GONE);
        // The four provider tabs act as one radio group: the tapped one is highlighted, the rest
        // reset, and the choice is stored as the payProvider onSubmitPayment requires.
        airtelTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                airtelTab.setBackgroundResource(R.drawable.yb);
                halopesaTab.setBackgroundResource(R.drawable.b_un_s);
                tigoTab.setBackgroundResource(R.drawable.b_un_s);
                mpesaTab.setBackgroundResource(R.drawable.b_un_s);
                providerErrorView.setVisibility(View.GONE);
                viewModel.payProvider = "airtel";
            }
        });
        halopesaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                airtelTab.setBackgroundResource(R.drawable.b_un_s);
                halopesaTab.setBackgroundResource(R.drawable.yb);
                tigoTab.setBackgroundResource(R.drawable.b_un_s);
                mpesaTab.setBackgroundResource(R.drawable.b_un_s);
                providerErrorView.setVisibility(View.GONE);
                viewModel.payProvider = "halopesa";
            }
        });
        tigoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                airtelTab.setBackgroundResource(R.drawable.b_un_s);
                halopesaTab.setBackgroundResource(R.drawable.b_un_s);
                tigoTab.setBackgroundResource(R.drawable.yb);
                mpesaTab.setBackgroundResource(R.drawable.b_un_s);
                providerErrorView.setVisibility(View.GONE);
                viewModel.payProvider = "tigo";
            }
        });
        mpesaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                airtelTab.setBackgroundResource(R.drawable.b_un_s);
                halopesaTab.setBackgroundResource(R.drawable.b_un_s);
                tigoTab.setBackgroundResource(R.drawable.b_un_s);
                mpesaTab.setBackgroundResource(R.drawable.yb);
                providerErrorView.setVisibility(View.GONE);
                viewModel.payProvider = "mpesa";
            }
        });
        // The repayment overlay and its dim background start hidden. showRepaymentAmount and
        // showFullRepayment put phonePopupLayout on the stack as an overlay.
        phonePopupLayout.setVisibility(View.GONE);
        phoneBgView.setVisibility(View.GONE);
        repayDetailLayout.setBackground(null);
        // The adapters receive the view model's list objects, which is why initViewModel must run
        // first; after the lists change, notifyDataSetChanged redraws them.
        productAdapter = new ProductListAdapter(this, viewModel.channels);
        amountTermAdapter = new AmountTermAdapter(this, viewModel.products);
        pageIndicatorAdapter = new PageIndicatorAdapter(this, viewModel.channels);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainRecycler.setLayoutManager(manager);
        // 50 dp at both ends of the card row, and 8 dp between cards; see SpaceDecoration.
        mainRecycler.addItemDecoration(new SpaceDecoration(DisplayUtils.dpToPx(this, 50)));
        mainRecycler.setAdapter(productAdapter);
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(this);
        indicatorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        indicatorRecycler.setLayoutManager(indicatorLayoutManager);
        indicatorRecycler.addItemDecoration(new SpaceDecoration(DisplayUtils.dpToPx(this, 50)));
        indicatorRecycler.setAdapter(pageIndicatorAdapter);
        proRecycler.setLayoutManager(new LinearLayoutManager(this));
        proRecycler.setAdapter(amountTermAdapter);
        // The snap helper stops each fling on a single card, which lets the idle handler below
        // take the fully visible card as the selected one.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(mainRecycler);
        // 滑动停止后同步下方指示器
        mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int position = 0;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0)
                        .getLayoutParams();
                layoutParams.getViewLayoutPosition();
                layoutParams.getViewAdapterPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The snapped card is the one wholly in view: a card is the screen less 100 dp
                    // wide, so two never are (with two cards, both stay partly visible).
                    position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // The indicator's highlight follows the snapped card, and the indicator row
                    // scrolls so that dot stays in view.
                    pageIndicatorAdapter.setSelectedPosition(position);
                    indicatorRecycler.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        amountTermAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps during a load are ignored. Otherwise the tapped product becomes
                // productIndex, and the summary shows its amount and the first entry of its term
                // list, which must exist.
                if (isRefreshing) {
                    return;
                }
                viewModel.productIndex = position;
                totalAmountText.setText(AmountFormatter.parse(viewModel.products.get(position).getAmount()) + getString(R.string.dw));
                daysText.setText(viewModel.products.get(position).getTermList().get(0).getTerm() + getString(R.string.days));
            }
        });
        // Card click dispatcher; id carries a code from ProductListAdapter. -1 only scrolls to the
        // card, and -3 opens the repay result page. 1 and 5 show a message popup, though 5 with
        // canApplyNow reapplies instead. 2 and 4 open the bill page, and any other code starts the
        // application flow.
        productAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // -3 comes from binding a card after a load, while the spinner still runs.
                if (isRefreshing && id != -3L) {
                    return;
                }
                // The tapped card is centred first for every code, including -1, which stops right
                // after.
                mainRecycler.smoothScrollToPosition(position);
                if (id == -1L) {
                    return;
                }
                // channelIndex is updated before any branch reads it for colours or bill data.
                viewModel.channelIndex = position;
                if (id == -3L) {
                    // Removing first means repayLayout is never on the stack twice. It then goes
                    // on top with the page below hidden, and menuLayout is hidden because the tab
                    // bar belongs only to the channel list.
                    removeView(repayLayout);
                    addViewHidingTop(repayLayout);
                    menuLayout.setVisibility(View.GONE);
                    // Shows the second repay step; the provider and amount form of step 1 is
                    // hidden.
                    repayStep2Layout.setVisibility(View.VISIBLE);
                    repayStep1Layout.setVisibility(View.GONE);
                    rpSubtitleText.setVisibility(View.INVISIBLE);
                    rpPayButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
                    try {
                        getWindow().setStatusBarColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
                        rpBackgroundView.setBackgroundColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
                    } catch (Exception ignored) {
                    }
                    MyApp.prefs.getBoolean("rln", false);
                    return;
                }
                if (id != 1L && id != 5L) {
                    if (id != 2L && id != 4L) {
                        // For channels with isIsysx true, a complete profile (stored flags a to e
                        // all true) sets flag_y and calls openAmountPage. Other channels with a
                        // complete profile load their products. In both cases a missing permission
                        // opens the permission dialog first, and an incomplete profile opens
                        // ABCActivity with from=home.
                        if (viewModel.channels.get(position).isIsysx()) {
                            if (hasMissingPermissions()) {
                                showPermissionDialog();
                            } else {
                                boolean hasBasics = MyApp.prefs.getBoolean("a", false);
                                boolean hasWork = MyApp.prefs.getBoolean("b", false);
                                boolean hasReferee = MyApp.prefs.getBoolean("c", false);
                                boolean hasProfile = MyApp.prefs.getBoolean("d", false);
                                boolean nationalChecked = MyApp.prefs.getBoolean("e", false);
                                if (hasBasics && hasWork && hasReferee && hasProfile && nationalChecked) {
                                    MyApp.prefs.edit().putBoolean("flag_y", true).apply();
                                    viewModel.openAmountPage(ProActivity.this);
                                } else {
                                    Intent intent = new Intent(ProActivity.this, ABCActivity.class);
                                    intent.putExtra("from", "home");
                                    startActivity(intent);
                                }
                            }
                        } else if (hasMissingPermissions()) {
                            showPermissionDialog();
                        } else {
                            boolean hasBasics = MyApp.prefs.getBoolean("a", false);
                            boolean hasWork = MyApp.prefs.getBoolean("b", false);
                            boolean hasReferee = MyApp.prefs.getBoolean("c", false);
                            boolean hasProfile = MyApp.prefs.getBoolean("d", false);
                            boolean nationalChecked = MyApp.prefs.getBoolean("e", false);
                            if (hasBasics && hasWork && hasReferee && hasProfile && nationalChecked) {
                                viewModel.loadProducts("" + viewModel.channels.get(position).getProductChannel());
                            } else {
                                Intent intent = new Intent(ProActivity.this, ABCActivity.class);
                                intent.putExtra("from", "home");
                                startActivity(intent);
                            }
                        }
                        return;
                    }
                    // Codes 2 and 4 open the bill page, which replaces the whole stack, so back
                    // from it returns to the channel list via handleBack.
                    setView(loLayout2);
                    scrollView.setBackgroundResource(R.color.en);
                    menuLayout.setVisibility(View.GONE);
                    loTitleText.setText(viewModel.channels.get(position).getChannelName() + getString(R.string.lbill));
                    try {
                        loTitleText.setBackgroundColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
                        ussdHeaderText.setTextColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
                        ussdFooterText.setTextColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
                        getWindow().setStatusBarColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
                    } catch (Exception ignored) {
                    }
                    loImage1.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
                    loImage2.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
                    loButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
                    firstOptionCard.setColorAndBorder(viewModel.channels.get(viewModel.channelIndex).getColorVal(), true);
                    secondOptionCard.setColorAndBorder(viewModel.channels.get(viewModel.channelIndex).getColorVal(), true);
                    stage1Card.setColorAndBorder(viewModel.channels.get(viewModel.channelIndex).getColorVal(), true);
                    stage2Card.setColorAndBorder(viewModel.channels.get(viewModel.channelIndex).getColorVal(), true);
                    DCObj detailBean = viewModel.channels.get(position).getCurrentDetailBean();
                    // Both option cards and the USSD block are hidden first; the button options
                    // then reveal only what they name. An empty or null list leaves all three
                    // hidden.
                    if (detailBean.getButtonOfs() != null && !detailBean.getButtonOfs().isEmpty()) {
                        secondOptionCard.setVisibility(View.GONE);
                        firstOptionCard.setVisibility(View.GONE);
                        ussdLayout.setVisibility(View.GONE);
                        // Each "1" reveals the USSD card and number, and each "2" the second
                        // option card; other values are ignored. Example: ["2"] shows only the
                        // second card, ["1", "2"] shows both.
                        for (int i = 0; i < viewModel.channels.get(position).getCurrentDetailBean().getButtonOfs().size(); i++) {
                            if (viewModel.channels.get(position).getCurrentDetailBean().getButtonOfs().get(i).equals("1")) {
                                ussdNumber = viewModel.channels.get(position).getCurrentDetailBean().getUssdNo();
                                ussdNumberText.setText(ussdNumber);
                                firstOptionCard.setVisibility(View.VISIBLE);
                                ussdLayout.setVisibility(View.VISIBLE);
                                ussdNumber = viewModel.channels.get(position).getCurrentDetailBean().getUssdNo();
                                ussdNumberText.setText(ussdNumber);
                                ussdNumber2Text.setText(ussdNumber);
                            }
                            if (viewModel.channels.get(position).getCurrentDetailBean().getButtonOfs().get(i).equals("2")) {
                                secondOptionCard.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        secondOptionCard.setVisibility(View.GONE);
                        firstOptionCard.setVisibility(View.GONE);
                        ussdLayout.setVisibility(View.GONE);
                    }
                    // A non-null coupon stage list, even an empty one, marks the loan as using a
                    // coupon. With an empty list, bindStageInfo returns early and currentStages is
                    // empty too.
                    if (viewModel.channels.get(position).getCurrentDetailBean().getCouponStageList() != null) {
                        viewModel.channels.get(position).getCurrentDetailBean().setUsCp(true);
                        viewModel.channels.get(position).getCurrentDetailBean().notifyChange();
                        amountTagText.setVisibility(View.VISIBLE);
                    } else {
                        viewModel.channels.get(position).getCurrentDetailBean().setUsCp(false);
                        viewModel.channels.get(position).getCurrentDetailBean().notifyChange();
                        amountTagText.setVisibility(View.GONE);
                    }
                    if (viewModel.channels.get(position).getCurrentDetailBean().isUsCp()) {
                        currentStages = viewModel.channels.get(position).getCurrentDetailBean().getCouponStageList();
                    } else {
                        currentStages = viewModel.channels.get(position).getCurrentDetailBean().getStageList();
                    }
                    // Only status 4 shows the overdue days and the overdue block; every other
                    // status hides both.
                    if (viewModel.channels.get(position).getCurrentDetailBean().getStatus() == 4) {
                        overdueDaysText.setVisibility(View.VISIBLE);
                        overdueDaysText.setText(viewModel.channels.get(position).getCurrentDetailBean().getOverdueDays()
                                + getString(R.string.ov2));
                        overdueLayout.setVisibility(View.VISIBLE);
                    } else {
                        overdueDaysText.setVisibility(View.GONE);
                        overdueLayout.setVisibility(View.GONE);
                    }
                    // Must run after usCp has been set above, because bindStageInfo picks the
                    // coupon or plain stage list from that flag.
                    bindStageInfo();
                    if (viewModel.channels.get(position).getCurrentDetailBean().getStatus() == 2) {
                        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
                        boolean isLoanActive = sharedPreferences.getBoolean("isLoanActive", false);
                        String activeApplyId = sharedPreferences.getString("isLoanActiveApplyId", "");
                        // The event fires once per apply id: isLoanActive and isLoanActiveApplyId
                        // in the "config" preferences record the last id seen. Example: apply id
                        // "A" seen for the first time fires and stores "A", reopening "A" fires
                        // nothing, and a new id "B" fires again.
                        if (!isLoanActive || TextUtils.isEmpty(activeApplyId)
                                || !activeApplyId.equals(viewModel.channels.get(position).getCurrentDetailBean().getApplyId())) {
                            if (MyApp.prefs.getBoolean("rln", false)) {
                                trackAdjust("54lzow");
                            } else {
                                trackAdjust("yuh8t5");
                            }
                            sharedPreferences.edit().putBoolean("isLoanActive", true).apply();
                            sharedPreferences.edit()
                                    .putString("isLoanActiveApplyId",
                                            viewModel.channels.get(position).getCurrentDetailBean().getApplyId()).apply();
                        }
                    }
                    // Rating prompt logic for status 2 and 4. A stored apply id absent on first
                    // run defaults to the current one, so no prompt appears then. Later a
                    // different apply id prompts, as long as canShowRating holds and isShowStar is
                    // false; afterwards the current id and version code are stored.
                    if (viewModel.channels.get(position).getCurrentDetailBean().getStatus() == 2
                            || viewModel.channels.get(position).getCurrentDetailBean().getStatus() == 4) {
                        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
                        boolean isShowStar = sharedPreferences.getBoolean("isShowStar", false);
                        String loanApplyId = sharedPreferences.getString("loanApplyId",
                                viewModel.channels.get(position).getCurrentDetailBean().getApplyId());
                        int versionCode = VersionHelper.getVersionCode(ProActivity.this);
                        // On the first visit after the version code changes, the stored state is
                        // reset to the current apply id and version and the method returns without
                        // a prompt. A missing "oldCode" defaults to the current version, so a
                        // first run does not count as a change.
                        if (versionCode != sharedPreferences.getInt("oldCode", versionCode)) {
                            sharedPreferences.edit().putBoolean("isShowStar", false).apply();
                            sharedPreferences.edit()
                                    .putString("loanApplyId",
                                            viewModel.channels.get(position).getCurrentDetailBean().getApplyId()).apply();
                            sharedPreferences.edit().putInt("oldCode", versionCode).apply();
                            return;
                        }
                        // Worked case: loanApplyId stored as "A" and now viewing "B" shows the
                        // dialog and stores "B", so returning to "B" later does not prompt again.
                        if (canShowRating && !isShowStar
                                && !viewModel.channels.get(position).getCurrentDetailBean().getApplyId().equals(loanApplyId)) {
                            showRatingDialog();
                            sharedPreferences.edit().putBoolean("isShowStar", false).apply();
                            sharedPreferences.edit()
                                    .putString("loanApplyId",
                                            viewModel.channels.get(position).getCurrentDetailBean().getApplyId()).apply();
                        }
                        sharedPreferences.edit().putInt("oldCode", versionCode).apply();
                        sharedPreferences.edit()
                                .putString("loanApplyId",
                                        viewModel.channels.get(position).getCurrentDetailBean().getApplyId()).apply();
                    }
                    return;
                }
                // Code 5 with canApplyNow skips the message popup and, when flags a to e are all
                // set, loads this channel's products. Otherwise ABCActivity opens.
                if (id == 5L && viewModel.channels.get(position).getCurrentDetailBean().isCanApplyNow()) {
                    boolean hasBasics = MyApp.prefs.getBoolean("a", false);
                    boolean hasWork = MyApp.prefs.getBoolean("b", false);
                    boolean hasReferee = MyApp.prefs.getBoolean("c", false);
                    boolean hasProfile = MyApp.prefs.getBoolean("d", false);
                    boolean nationalChecked = MyApp.prefs.getBoolean("e", false);
                    if (hasBasics && hasWork && hasReferee && hasProfile && nationalChecked) {
                        viewModel.loadProducts("" + viewModel.channels.get(position).getProductChannel());
                    } else {
                        Intent intent = new Intent(ProActivity.this, ABCActivity.class);
                        intent.putExtra("from", "home");
                        startActivity(intent);
                    }
                    return;
                }
                // Codes 1 and 5 reach this popup. Code 1 shows the server copywriting, and code 5
                // shows the decline reason under a red title.
                View inflate = View.inflate(ProActivity.this, R.layout.v_pops, null);
                TextView title = inflate.findViewById(R.id.title);
                TextView content = inflate.findViewById(R.id.content);
                ButtonC buttonC = inflate.findViewById(R.id.bt);
                buttonC.setColors(viewModel.channels.get(position).getColorVal());
                if (id == 1L) {
                    title.setText(R.string.popt1);
                    content.setText(popupMessage);
                    buttonC.setText(R.string.ok);
                }
                if (id == 5L) {
                    title.setText(R.string.popt5);
                    title.setTextColor(Color.RED);
                    content.setText(viewModel.channels.get(position).getCurrentDetailBean().getDeclinedReason());
                    buttonC.setText(R.string.ok);
                }
                // OK only closes the popup; nothing else changes.
                buttonC.setOnClickListener(v -> PopupUtils.dismiss());
                try {
                    findViewById(R.id.v).post(() -> {
                        if (ProActivity.this.isFinishing())
                            return;
                        try {
                            PopupUtils.showPopup(
                                    ProActivity.this,
                                    PopupUtils.popup,
                                    DisplayUtils.getScreenWidth(ProActivity.this) - DisplayUtils.dpToPx(ProActivity.this, 60),
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    new ColorDrawable(Color.TRANSPARENT),
                                    -1,
                                    inflate,
                                    findViewById(R.id.v),
                                    Gravity.CENTER,
                                    null,
                                    0,
                                    0,
                                    () -> {
                                    },
                                    true,
                                    true);
                        } catch (Exception ignored) {

                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });
        // Validates and formats the repayment amount as the user types, and mirrors the parsed
        // value into viewModel.amount.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or blank field disables submit and stops, leaving viewModel.amount at
                // its previous value.
                if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    amountSubmitButton.setEnabled(false);
                    return;
                }
                // Submit is enabled only for a whole number from 1000 up to the first stage's
                // total, with commas stripped before parsing. Example: a total of 25000 and input
                // "12,000" enables submit and shows the partial-payment warning; "25,000" enables
                // it without the warning, and "999" or "25,001" disable it.
                List<DCObj.StageListBean> stages = currentStages;
                if (stages != null && stages.size() != 0
                        && Double.parseDouble(amountInput.getText().toString().replace(",", "")) >= 1000.0
                        && Double.parseDouble(amountInput.getText().toString().replace(",", ""))
                        <= currentStages.get(0).getTotalAmt()) {
                    // A fractional amount such as 1500.5 keeps submit disabled even inside the
                    // range.
                    if (isWholeNumber(Double.parseDouble(amountInput.getText().toString().replace(",", "")))) {
                        amountSubmitButton.setEnabled(true);
                        if (Double.parseDouble(amountInput.getText().toString().replace(",", ""))
                                < currentStages.get(0).getTotalAmt()) {
                            amountWarnText.setVisibility(View.VISIBLE);
                        } else {
                            amountWarnText.setVisibility(View.GONE);
                        }
                    } else {
                        amountSubmitButton.setEnabled(false);
                    }
                } else {
                    amountSubmitButton.setEnabled(false);
                }
                // viewModel.amount follows the typed value even when submit stays disabled.
                viewModel.amount = Double.parseDouble(amountInput.getText().toString().replace(",", ""));
                // Inputs longer than three characters are rewritten with AmountFormatter.parse,
                // and the cursor moves to the end. setText fires this watcher again, and the
                // equality check ends that second pass once the text is already formatted.
                if (amountInput.getText().toString().length() > 3) {
                    String formatted = AmountFormatter.parse(amountInput.getText().toString().replace(",", ""));
                    if (!amountInput.getText().toString().equals(formatted)) {
                        amountInput.setText(formatted);
                        amountInput.setSelection(amountInput.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
    }

    /**
     * Looks up the history views, builds the loan, repayment and reversal adapters over the view
     * model's three history lists, and wires the row actions and the channel filter popup.
     */
    public final void initLhsViews() {
        lhsLayout = findViewById(R.id.lhs);
        lhsDetailLayout = findViewById(R.id.lhs2);
        emptyOrderLayout = findViewById(R.id.emptyod);
        lhsRecycler = findViewById(R.id.rv_lhs);
        selectHistoryLayout = findViewById(R.id.selecths);
        selectHistoryText = findViewById(R.id.selecthst);
        lhsTitleText = findViewById(R.id.lhstt2);
        lhsBackIcon = findViewById(R.id.lhsback);
        lhsDetailRecycler = findViewById(R.id.recyclerViewlhs2);
        lhsDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The back icon returns to list mode (lhsIndex 0) without reloading, so the list shows
        // what it held before the detail was opened.
        lhsBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.lhsIndex = 0;
                setView(lhsLayout);
            }
        });
        lhsRecycler.setLayoutManager(new LinearLayoutManager(this));
        lhsAdapter = new LoanAdapter(this, viewModel.lhsList);
        repaymentAdapter = new RepaymentAdapter(this, viewModel.lhspList);
        reversalAdapter = new ReversalAdapter(this, viewModel.lhscList);
        // A row action opens its detail view. type chooses repayments (0) or reversals (any other
        // value) in selectHistory, and position indexes lhsList.
        lhsAdapter.setListener(new LoanAdapter.ActionListener() {
            @Override
            public void onAction(int position, int type) {
                if (isRefreshing) {
                    return;
                }
                selectedHistoryIndex = position;
                selectHistory(1, type, position);
            }
        });
        lhsRecycler.setAdapter(lhsAdapter);
        // History channel filter popup. It works like the coupon popup, with position 0 meaning
        // all channels, but it writes the history fields and ignores taps during a load.
        selectHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = View.inflate(ProActivity.this, R.layout.v_poplist, null);
                RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
                ButtonC buttonC = inflate.findViewById(R.id.bt);
                buttonC.setText(R.string.ok);
                buttonC.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
                List<ProListObj.ItemsBean> channelList = new ArrayList<>();
                ProListObj.ItemsBean all = new ProListObj.ItemsBean();
                all.setChannelName(getString(R.string.allb));
                channelList.add(all);
                channelList.addAll(viewModel.channels);
                ChannelAdapter popAdapter = new ChannelAdapter(ProActivity.this, channelList);
                recyclerView.setLayoutManager(new GridLayoutManager(ProActivity.this, 2));
                recyclerView.setAdapter(popAdapter);
                popAdapter.setSelectedPosition(selectedChannelIndex);
                popAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (isRefreshing) {
                            return;
                        }
                        if (position == 0) {
                            selectedChannelFilter = null;
                        } else {
                            selectedChannelFilter = "" + channelList.get(position).getProductChannel();
                        }
                        selectedChannelIndex = position;
                    }
                });

                buttonC.setOnClickListener(v1 -> {
                    PopupUtils.dismiss();
                    selectHistoryText.setText(channelList.get(selectedChannelIndex).getChannelName());
                    // After confirming, the list is rebuilt in list mode and reloaded with the new
                    // filter.
                    selectHistory(0, 0, 1);
                });

                try {
                    findViewById(R.id.v).post(() -> {
                        if (ProActivity.this.isFinishing())
                            return;
                        try {
                            PopupUtils.showPopup(
                                    ProActivity.this,
                                    PopupUtils.popup,
                                    DisplayUtils.getScreenWidth(ProActivity.this) - DisplayUtils.dpToPx(ProActivity.this, 60),
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    new ColorDrawable(Color.TRANSPARENT),
                                    -1,
                                    inflate,
                                    findViewById(R.id.v),
                                    Gravity.CENTER,
                                    null,
                                    0,
                                    0,
                                    () -> {
                                    },
                                    true,
                                    true);
                        } catch (Exception ignored) {

                        }
                    });
                } catch (Exception ignored) {

                }
            }
        });
    }


    /**
     * Created in initView before the binding receives it; the layout reaches the methods below
     * through that binding.
     */
    public ProActivityHandler handler;


    /**
     * Click targets handed to the layout through the binding; each takes the tapped View. Methods
     * that begin with the isRefreshing check ignore taps while a load runs.
     */
    public class ProActivityHandler {
        /**
         * Accepts nine digits with an optional leading zero. Example: "0123456789" and "123456789"
         * match, while "12345" or a number with a "+" prefix do not.
         */
        public final String phonePattern = "^0?(\\d{9})$";


        //home page
        public void showRepaymentAmount(View view) {
            if (isRefreshing) return;
            addView(phonePopupLayout);
            useOtherPhone = false;
            otherPhoneText.setVisibility(View.GONE);
            otherPhoneLayout.setVisibility(View.GONE);


            // Loads the channel logo with Glide into the overlay header, caching on disk and
            // showing the placeholder image while it loads.
            Glide.with(ProActivity.this)
                    .load(viewModel.channels.get(viewModel.channelIndex).getLogoPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 启用磁盘缓存
                    .placeholder(R.mipmap.sge) // 设置加载过程中的占位图
                    .into(channelLogoImage);
            channelNameText.setText(viewModel.channels.get(viewModel.channelIndex).getChannelName() + " " + getString(R.string.repayment));
            amountSubmitButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
            airtelTab.setBackgroundResource(R.drawable.b_un_s);
            halopesaTab.setBackgroundResource(R.drawable.b_un_s);
            tigoTab.setBackgroundResource(R.drawable.b_un_s);
            mpesaTab.setBackgroundResource(R.drawable.b_un_s);
            providerErrorView.setVisibility(View.GONE);
            // Cleared so onSubmitPayment demands a fresh provider choice. showFullRepayment does
            // not clear it, so there an earlier choice carries over.
            viewModel.payProvider = null;
            amountInput.setEnabled(false);
            // Setting the text runs the amount watcher, which parses and reformats the value; the
            // assignment below then sets viewModel.amount to the stage total directly.
            amountInput.setText("" + currentStages.get(0).getTotalAmt());
            amountWarnText.setVisibility(View.GONE);
            viewModel.amount = currentStages.get(0).getTotalAmt();
            amountPrincipalText.setText(AmountFormatter.format(currentStages.get(0).getTotalAmt()));
            if (viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().isUsCp()) {
                amountOldText.setVisibility(View.VISIBLE);
                amountOldText.setText(AmountFormatter.format(viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().getTotalAmt()));
            } else {
                amountOldText.setVisibility(View.GONE);
            }
        }

        /**
         * Same overlay for paying from another number: the phone field shows, and useOtherPhone
         * makes onSubmitPayment validate and send that number. Unlike showRepaymentAmount, it
         * leaves the logo, title, button colour and provider tabs as they were.
         */
        public void showFullRepayment(View view) {
            if (isRefreshing) return;
            addView(phonePopupLayout);
            useOtherPhone = true;
            otherPhoneText.setVisibility(View.VISIBLE);
            otherPhoneLayout.setVisibility(View.VISIBLE);
            amountInput.setEnabled(false);
            amountInput.setText("" + currentStages.get(0).getTotalAmt());
            amountWarnText.setVisibility(View.GONE);
            viewModel.amount = currentStages.get(0).getTotalAmt();
            amountPrincipalText.setText(AmountFormatter.format(currentStages.get(0).getTotalAmt()) + " " + getString(R.string.dw));
            if (viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().isUsCp()) {
                amountOldText.setVisibility(View.VISIBLE);
                amountOldText.setText(AmountFormatter.format(viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().getTotalAmt()));
            } else {
                amountOldText.setVisibility(View.GONE);
            }
        }

        public void onRequestLoanClick(View view) {
            if (isRefreshing) return;
            viewModel.loadDebtCheck();
        }

        /**
         * The amount field stays disabled until this tap. Once it is enabled, the watcher's range
         * and whole-number checks decide whether submit can be pressed.
         */
        public void onAmountEditClick(View view) {
            if (isRefreshing) return;
            amountInput.setEnabled(true);
            amountInput.requestFocus();
            amountInput.setSelection(amountInput.getText().length());
            DisplayUtils.showKeyboard(amountInput);
        }

        /**
         * In selection mode (detailMode 0) it checks permissions, then the five stored flags a to
         * e, and loads the product detail or sends the user to ABCActivity. In breakdown mode it
         * asks for confirmation in a popup whose button calls applyForLoan.
         */
        public void onPayClick(View v) {
            if (isRefreshing) return;
            if (detailMode == 0) {
                trackAdjust("rb53lg");
                if (hasMissingPermissions()) {
                    showPermissionDialog();
                } else {
                    boolean hasBasics = MyApp.prefs.getBoolean("a", false);
                    boolean hasWork = MyApp.prefs.getBoolean("b", false);
                    boolean hasReferee = MyApp.prefs.getBoolean("c", false);
                    boolean hasProfile = MyApp.prefs.getBoolean("d", false);
                    boolean nationalChecked = MyApp.prefs.getBoolean("e", false);
                    if (hasBasics && hasWork && hasReferee && hasProfile && nationalChecked) {
                        boolean rln = MyApp.prefs.getBoolean("rln", false);
                        if (rln) {
                            trackAdjust("bl0nv3");
                        } else {
                            trackAdjust("kcsmhq");
                        }
                        viewModel.loadProductDetail();
                        String mno = MyApp.prefs.getString("mno", "MTN");
                    } else {
                        boolean rln = MyApp.prefs.getBoolean("rln", false);
                        if (!rln) {
                            trackAdjust("f63ygw");
                        }
                        Intent intent = new Intent(ProActivity.this, ABCActivity.class);
                        intent.putExtra("from", "home");
                        startActivity(intent);
                    }
                }
            } else {//入口弹窗
                View inflate = View.inflate(ProActivity.this, R.layout.v_pops, null);
                TextView title = inflate.findViewById(R.id.title);
                TextView content = inflate.findViewById(R.id.content);
                ButtonC buttonC = inflate.findViewById(R.id.bt);
                buttonC.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
                title.setText(R.string.popt3);
                String popc3 = getString(R.string.popc3);
                String phone = MyApp.prefs.getString("phone", "");
                String popc32 = getString(R.string.popc32);
                // The confirmation text wraps the stored phone number between two string
                // resources.
                content.setText(popc3 + phone + popc32);
                buttonC.setText(R.string.popb3);
                buttonC.setOnClickListener(v2 -> {
                    onPopupConfirm(v2);
                });
                try {
                    findViewById(R.id.v).post(() -> showHelpPopup(inflate));
                } catch (Exception ignored) {
                }
            }

        }

        /**
         * Centred popup, screen width less 60 dp, wrapping its content; posted by onPayClick so it
         * opens after the click.
         */
        private void showHelpPopup(View aRoot) {
            if (ProActivity.this.isFinishing())
                return;
            try {
                PopupUtils.showPopup(
                        ProActivity.this,
                        PopupUtils.popup,
                        DisplayUtils.getScreenWidth(ProActivity.this) - DisplayUtils.dpToPx(ProActivity.this, 60),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        new ColorDrawable(Color.TRANSPARENT),
                        -1,
                        aRoot,
                        findViewById(R.id.v),
                        Gravity.CENTER,
                        null,
                        0,
                        0,
                        () -> {
                        },
                        false,
                        true);
            } catch (Exception ignored) {

            }
        }

        /**
         * The popup closes before the application request starts.
         */
        private void onPopupConfirm(View v) {
            PopupUtils.dismiss();
            viewModel.applyForLoan();
        }

        /**
         * After the permission check, clears the stored "ca" flag and opens ABCActivity with no
         * extras.
         */
        public void onApplyClick(View v) {
            if (isRefreshing) return;

            if (hasMissingPermissions()) {
                showPermissionDialog();
            } else {
                MyApp.prefs.edit().putBoolean("ca", false).apply();
                Intent intent = new Intent(ProActivity.this, ABCActivity.class);
                startActivity(intent);
            }
        }

        //home
        public void showHomeTab(View view) {
            if (isRefreshing) return;
            tab1Icon.setImageResource(R.mipmap.ii1);
            tab2Icon.setImageResource(R.mipmap.ii2);
            tab3Icon.setImageResource(R.mipmap.ii23);
            tab4Icon.setImageResource(R.mipmap.ii4);
            tab5Icon.setImageResource(R.mipmap.ii5);
            setView(mainLayout);
            menuLayout.setVisibility(View.VISIBLE);
            getWindow().setStatusBarColor(getColor(R.color.d));
            viewModel.loadProductList();
        }

        //menu
        public void showLhsTab(View view) {
            if (isRefreshing) return;
            tab1Icon.setImageResource(R.mipmap.ii1);
            tab2Icon.setImageResource(R.mipmap.ii22);
            tab3Icon.setImageResource(R.mipmap.ii3);
            tab4Icon.setImageResource(R.mipmap.ii4);
            tab5Icon.setImageResource(R.mipmap.ii5);
            setView(lhsLayout);
            getWindow().setStatusBarColor(getColor(R.color.d));
            // Opens the history tab in list mode with a reload, since recordIndex 1 is the reload
            // flag.
            selectHistory(0, 0, 1);

        }
        public void showCouponTab(View view) {
            if (isRefreshing) return;
            tab1Icon.setImageResource(R.mipmap.ii21);
            tab2Icon.setImageResource(R.mipmap.ii2);
            tab3Icon.setImageResource(R.mipmap.ii3);
            tab4Icon.setImageResource(R.mipmap.ii4);
            tab5Icon.setImageResource(R.mipmap.ii5);
            setView(couponLayout);
            getWindow().setStatusBarColor(getColor(R.color.d));
            // The adapters are rebuilt on every opening; that also arms the coupons observer,
            // which ignores updates while either adapter is null.
            couponAdapter = new CouponAdapter(ProActivity.this, viewModel.usableCoupons);
            couponUsedAdapter = new CompactCouponAdapter(ProActivity.this, viewModel.unusableCoupons);
            couponRecycler.setLayoutManager(new LinearLayoutManager(ProActivity.this));
            couponRecycler.setAdapter(couponAdapter);
            couponUsedRecycler.setLayoutManager(new LinearLayoutManager(ProActivity.this));
            couponUsedRecycler.setAdapter(couponUsedAdapter);
            // The placeholder shows and the selector hides until the coupons observer decides from
            // the loaded lists.
            emptyCouponLayout.setVisibility(View.VISIBLE);
            selectCouponLayout.setVisibility(View.GONE);
            viewModel.loadCoupons(selectedCouponFilter);
        }


        public void showMessageTab(View view) {
            if (isRefreshing) return;
            tab1Icon.setImageResource(R.mipmap.ii1);
            tab2Icon.setImageResource(R.mipmap.ii2);
            tab3Icon.setImageResource(R.mipmap.ii3);
            tab4Icon.setImageResource(R.mipmap.ii24);
            tab5Icon.setImageResource(R.mipmap.ii5);
            scrollView.setBackgroundResource(R.color.en);
            setView(messageLayout);
            getWindow().setStatusBarColor(getColor(R.color.d));
            messageRecycler.setLayoutManager(new LinearLayoutManager(ProActivity.this));
            messageAdapter = new MessageAdapter(ProActivity.this, viewModel.messages);
            messageRecycler.setAdapter(messageAdapter);

            // More pages are assumed until a load reports otherwise, so the "more" link starts
            // visible.
            viewModel.hasMoreMessages.setValue(Boolean.TRUE);

// 监听 viewModel.hasMoreMessages
            viewModel.hasMoreMessages.observe(ProActivity.this, hasMore -> {
                moreText.setVisibility(hasMore.booleanValue() ? View.VISIBLE : View.GONE);
            });

// 监听 viewModel.unreadMessages
            viewModel.unreadMessages.observe(ProActivity.this, unread -> {
                messageAdapter.notifyDataSetChanged();
            });

// 设置点击监听器
            moreText.setOnClickListener(v -> {
                // Another page is requested only while hasMoreMessages is true, advancing pageNum
                // by one.
                if (viewModel.hasMoreMessages.getValue().booleanValue()) {
                    viewModel.pageNum++;
                    viewModel.loadMessages();
                }
            });
            {
                //清除已有数据
                viewModel.pageNum = 1;
                viewModel.pageSize = 20;
                viewModel.messages.clear();
                viewModel.loadMessages();
            }
        }


        public void showAccountTab(View view) {
            if (isRefreshing) return;
            scrollView.setBackgroundResource(R.color.en);
            tab1Icon.setImageResource(R.mipmap.ii1);
            tab2Icon.setImageResource(R.mipmap.ii2);
            tab3Icon.setImageResource(R.mipmap.ii3);
            tab4Icon.setImageResource(R.mipmap.ii4);
            tab5Icon.setImageResource(R.mipmap.ii25);
            setView(myLayout);
            getWindow().setStatusBarColor(getColor(R.color.d));
            // Greets the user with the stored phone number as masked by AmountFormatter.maskPhone.
            phoneText.setText(getString(R.string.helo) + AmountFormatter.maskPhone(MyApp.prefs.getString("phone", "")));
        }

        /**
         * Validates the provider and, for another number, the phone format, then swaps the overlay
         * for the repay page and requests the payment. It then starts polling the product list so
         * the result can come back through showHome.
         */
        public void onSubmitPayment(View view) {
            if (isRefreshing) return;
            if (TextUtils.isEmpty(viewModel.payProvider)) {
                providerErrorView.setVisibility(View.VISIBLE);
                return;
            }
            if (useOtherPhone && !otherPhoneInput.getText().toString().matches(phonePattern)) {
                showToastText(getString(R.string.epnmb));
                return;
            }
            trackAdjust("g8ri1v");
            // The overlay is popped first, so addViewHidingTop hides the page that was underneath
            // it and puts repayLayout on top.
            removeView(phonePopupLayout);
            addViewHidingTop(repayLayout);
            menuLayout.setVisibility(View.GONE);
            rpCopyButton.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
            rpImage.setColors(viewModel.channels.get(viewModel.channelIndex).getColorVal());
            rpTipText.setText(viewModel.channels.get(viewModel.channelIndex).getChannelName() + getString(R.string.rpt3));
            try {
                getWindow().setStatusBarColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
                rpBackgroundView.setBackgroundColor(Color.parseColor(viewModel.channels.get(viewModel.channelIndex).getColorVal()));
            } catch (Exception ignored) {
            }

            if (!useOtherPhone) {
                viewModel.loadPayResult(null);
            } else {
                if (otherPhoneInput.getText().toString().matches(phonePattern)) {
                    viewModel.loadPayResult(otherPhoneInput.getText().toString());
                } else {
                    showToastText(getString(R.string.epnmb));
                }
            }
            // A new Timer and TimerTask are needed for each submit: java.util.Timer refuses to
            // schedule on a cancelled timer or to reuse a cancelled task.
            pollTimer = new Timer();
            pollTask.cancel();
            pollTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(viewModel::loadProductList);
                }
            };
            // The first reload comes 5 s after submit and then every 10 s (5, 15, 25 s and so on)
            // until handleBack, showHome or onDestroy cancels pollTimer. The task hops to the UI
            // thread for each reload.
            pollTimer.schedule(pollTask, 5000, 10000);
            repayStep1Layout.setVisibility(View.VISIBLE);
            rpTitleIcon.setVisibility(View.VISIBLE);
            rpSubtitleText.setVisibility(View.VISIBLE);
            rpTitleText.setVisibility(View.VISIBLE);
            repayStep2Layout.setVisibility(View.GONE);
            DisplayUtils.hideKeyboard(amountInput);
        }




        public void hideKeyboard(View view) {
            if (isRefreshing) return;

            DisplayUtils.hideKeyboard(amountInput);
        }
        /**
         * Both this and onCloseClick defer to handleBack, so every back path shares one set of
         * rules.
         */
        public void onBackClick(View view) {
            if (isRefreshing) return;

            handleBack();
        }

        public void openRepayGuide(View view) {
            Intent intent = new Intent(ProActivity.this, WebActivity.class);
            intent.putExtra("web", 4);
            startActivity(intent);
        }



        /**
         * Copies the current bill's USSD code; it is null if no bill with option "1" has been
         * shown.
         */
        public void copyUssdNumber(View view) {
            if (isRefreshing) return;
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", ussdNumber));
            showToastText(getString(R.string.cpcs));

        }




        //menu
        public void openAboutPage(View view) {
            if (isRefreshing) return;
            Intent intent = new Intent(ProActivity.this, ACActivity.class);
            intent.putExtra("page", "ab");
            startActivity(intent);
        }

        public void openContactPage(View view) {
            if (isRefreshing) return;
            Intent intent = new Intent(ProActivity.this, ACActivity.class);
            intent.putExtra("page", "cs");
            startActivity(intent);

        }

        public void openFaq(View view) {
            if (isRefreshing) return;
            Intent intent = new Intent(ProActivity.this, WebActivity.class);
            intent.putExtra("web", 1);
            intent.putExtra("title", "FAQ");
            startActivity(intent);
        }

        public void openTerms(View view) {
            if (isRefreshing) return;
            Intent intent = new Intent(ProActivity.this, WebActivity.class);
            intent.putExtra("web", 2);
            startActivity(intent);
        }
        public void openPrivacy(View view) {
            if (isRefreshing) return;
            Intent intent = new Intent(ProActivity.this, WebActivity.class);
            intent.putExtra("web", 0);
            startActivity(intent);
        }

        /**
         * Closes the apply overlay, clears the stored "mno" value, calls applyForLoan and records
         * one of two events depending on the "rln" flag.
         */
        public void onLogoutClick(View view) {
            if (isRefreshing) return;

            removeView(applyLayout);

            MyApp.prefs.edit().putString("mno", "").apply();

            viewModel.applyForLoan();
            boolean rln = MyApp.prefs.getBoolean("rln", false);
            if (rln) {
                trackAdjust("40jd5v");
            } else {
                trackAdjust("hp9142");
            }

        }
        public void onCloseClick(View view) {
            if (isRefreshing) return;

            handleBack();
        }
        /**
         * Closing the overlay also empties the other-phone field, so a later showFullRepayment
         * starts blank.
         */
        public void onClosePhonePopup(View view) {
            if (isRefreshing) return;
            removeView(phonePopupLayout);
            otherPhoneInput.setText("");
            DisplayUtils.hideKeyboard(amountInput);
        }
        public void onDismissApplyPopup(View view) {
            if (isRefreshing) return;
            removeView(applyLayout);
        }

        /**
         * Opens the repayment detail page for the current channel's apply id.
         */
        public void openRepaymentDetail(View view) {
            Intent intent = new Intent(ProActivity.this, WebActivity.class);
            intent.putExtra("web", 5);
            intent.putExtra("oId", viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().getApplyId());
            startActivity(intent);
        }

        public void onRefreshContent(View view) {
            if (isRefreshing) return;
            viewModel.loadProductList();
        }
    }




    /**
     * histIndex 0 shows the loan list and histIndex 1 its detail. In list mode entryIndex is only
     * stored and recordIndex 1 triggers a reload. In detail mode entryIndex 0 means repayments and
     * any other value reversals, and recordIndex is the row in lhsList.
     */
    public void selectHistory(int histIndex, int entryIndex, int recordIndex) {
        viewModel.lhsIndex = histIndex;
        viewModel.lhspIndex = entryIndex;
        if (histIndex == 0) {
            lhsRecycler.setAdapter(lhsAdapter);
            // The list is emptied and the placeholder shown before loading, so a slow or failed
            // load leaves an empty page rather than stale rows.
            viewModel.lhsList.clear();
            lhsAdapter.notifyDataSetChanged();
            emptyOrderLayout.setVisibility(View.VISIBLE);
            scrollView.setBackgroundResource(R.color.white);
            if (recordIndex == 1)
                viewModel.loadLhsList(selectedChannelFilter);

        } else if (histIndex == 1) {
            setView(lhsDetailLayout);
            if (entryIndex == 0) {
                lhsDetailRecycler.setAdapter(repaymentAdapter);
                viewModel.lhspList.clear();
                repaymentAdapter.notifyDataSetChanged();
                // recordIndex must be a valid position in lhsList here; a row without an apply
                // number leaves the detail list empty.
                if (viewModel.lhsList.get(recordIndex).getApplyNo() != null) {
                    String applyNo = viewModel.lhsList.get(recordIndex).getApplyNo();
                    viewModel.loadLhspList(applyNo);
                }
                lhsTitleText.setText(getString(R.string.rpd));

            } else {
                lhsDetailRecycler.setAdapter(reversalAdapter);
                viewModel.lhscList.clear();
                reversalAdapter.notifyDataSetChanged();
                if (viewModel.lhsList.get(recordIndex).getApplyNo() != null) {
                    String applyNo = viewModel.lhsList.get(recordIndex).getApplyNo();
                    viewModel.loadLhscList(applyNo);
                }
                lhsTitleText.setText(getString(R.string.rfd));
            }
        }
    }

    /**
     * Called when the view model reports tab 0. In list mode the placeholder shows only for an
     * empty list, and the channel selector only for a non-empty one.
     */
    public void refreshLhsList() {
        lhsAdapter.notifyDataSetChanged();
        if (viewModel.lhsIndex == 0) {
            if (viewModel.lhsList.size() > 0) {
                emptyOrderLayout.setVisibility(View.GONE);
                selectHistoryLayout.setVisibility(View.VISIBLE);
            }
            else {
                emptyOrderLayout.setVisibility(View.VISIBLE);
                selectHistoryLayout.setVisibility(View.GONE);

            }

        }

    }

    public void refreshReversalList() {
        reversalAdapter.notifyDataSetChanged();
        if (viewModel.lhsIndex == 1) {
            viewModel.lhscList.size();
        }
    }

    public void refreshRepaymentList() {
        repaymentAdapter.notifyDataSetChanged();
        if (viewModel.lhsIndex == 1) {
            viewModel.lhspList.size();
        }
    }

    /**
     * Fixed 300 by 320 dp centred popup, used by the rating dialog.
     */
    private void showSmallPopup(View aRoot) {
        if (this.isFinishing())
            return;
        try {
            PopupUtils.showPopup(
                    this,
                    PopupUtils.popup,
                    DisplayUtils.dpToPx(this, 300),
                    DisplayUtils.dpToPx(this, 320),
                    new ColorDrawable(Color.TRANSPARENT),
                    -1,
                    aRoot,
                    findViewById(R.id.v),
                    Gravity.CENTER,
                    null,
                    0,
                    0,
                    () -> {
                    },
                    false,
                    true);
        } catch (Exception ignored) {

        }
    }
    /**
     * Fixed 380 by 530 dp centred popup, used by the amount dialog.
     */
    private void showLargePopup(View aRoot) {
        if (this.isFinishing())
            return;

        try {
            PopupUtils.showPopup(
                    this,
                    PopupUtils.popup,
                    DisplayUtils.dpToPx(this, 380),
                    DisplayUtils.dpToPx(this, 530),
                    new ColorDrawable(Color.TRANSPARENT),
                    -1,
                    aRoot,
                    findViewById(R.id.v),
                    Gravity.CENTER,
                    null,
                    0,
                    0,
                    () -> {

                    },
                    true,
                    true);
        } catch (Exception ignored) {

        }
    }

    /**
     * Centred popup as wide as the screen less 60 dp. With clearAllOnDismiss true, which is a
     * forced update, dismissing it finishes the activity.
     */
    private void showFullPopup(View aRoot, boolean clearAllOnDismiss) {
        if (this.isFinishing())
            return;
        try {
            PopupUtils.showPopup(
                    this,
                    PopupUtils.popup,
                    DisplayUtils.getScreenWidth(this) -  DisplayUtils.dpToPx(this, 60),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    new ColorDrawable(Color.TRANSPARENT), -1, aRoot,
                    findViewById(R.id.v),
                    Gravity.CENTER,
                    null,
                    0,
                    0,
                    () -> {
                        if (clearAllOnDismiss) {
                            finish();
                        }
                    },
                    clearAllOnDismiss,
                    true);
        } catch (Exception ignored) {

        }
    }

    /**
     * Fills the breakdown from productDetail together with the selected product. It shows the
     * totals, then one or two trial repayments, then, by reduceOnOf, which of interest or fee is
     * marked with its struck-through pre-discount value.
     */
    @SuppressLint("SetTextI18n")
    public final void bindDetail() {
        ProDtlObj proDtlObj = viewModel.productDetail.getValue();
        if (proDtlObj == null) {
            return;
        }

        // Reads the same product list entry as showProductPage, so productIndex must still be
        // valid for productData.
        totalAmountText.setText(AmountFormatter.parse(viewModel.productData.getValue().getProductList().get(viewModel.productIndex).getAmount()) + getString(R.string.dw));
        daysText.setText(viewModel.productData.getValue().getProductList().get(viewModel.productIndex).getTermList().get(0).getTerm() + getString(R.string.days));
        disburseText.setText(AmountFormatter.format(proDtlObj.getTotalDisburseAmt()) + " " + getString(R.string.dw));
        repaymentText.setText(AmountFormatter.format(proDtlObj.getTotalRepaymentAmt()) + " " + getString(R.string.dw));
        interestText.setText(AmountFormatter.format(proDtlObj.getTotalInterestAmt()) + " " + getString(R.string.dw));
        feeText.setText(AmountFormatter.format(proDtlObj.getTotalFeeAmt()) + " " + getString(R.string.dw));
        penaltyDescText.setText(proDtlObj.getPentyRateDesc());

        List<ProDtlObj.TrialBean> trialList = proDtlObj.getTrialList();
        // A missing or empty trial list leaves the trial rows and the discount marks with their
        // previous values.
        if (trialList == null || trialList.size() == 0)
            return;

        trial1DateButton.setText(DateFormatUtils.formatDate(trialList.get(0).getDueDate()));
        trial1AmountText.setText(AmountFormatter.parse(trialList.get(0).getAmount()) + " " + getString(R.string.dw));
        trial1InterestText.setText(AmountFormatter.parse(trialList.get(0).getInterest()) + " " + getString(R.string.dw));
        trial1FeeText.setText(AmountFormatter.parse(trialList.get(0).getFee()) + " " + getString(R.string.dw));
        trial1DueText.setText(AmountFormatter.parse(trialList.get(0).getDueAmt()) + " " + getString(R.string.dw));

        if (trialList.size() > 1) {
            home2Layout.setVisibility(View.VISIBLE);
            trial2DateButton.setText(DateFormatUtils.formatDate(trialList.get(1).getDueDate()));
            trial2AmountText.setText(AmountFormatter.parse(trialList.get(1).getAmount()) + " " + getString(R.string.dw));
            trial2InterestText.setText(AmountFormatter.parse(trialList.get(1).getInterest()) + " " + getString(R.string.dw));
            trial2FeeText.setText(AmountFormatter.parse(trialList.get(1).getFee()) + " " + getString(R.string.dw));
            trial2DueText.setText(AmountFormatter.parse(trialList.get(1).getDueAmt()) + " " + getString(R.string.dw));
        } else {
            home2Layout.setVisibility(View.GONE);
        }

        // reduceOnOf 2 marks an interest discount: old interest values are shown struck through
        // and the new ones coloured, with fee values in black. 3 does the same for the fee, and
        // any other value hides every old value and colours all black.
        if (proDtlObj.getReduceOnOf() == 2) {
            oldInterestText.setVisibility(View.VISIBLE);
            oldFeeText.setVisibility(View.GONE);
            oldInterestText.setText(AmountFormatter.format(proDtlObj.getBefTotalInterestAmount()) + " ");
            interestText.setTextColor(getResources().getColor(R.color.c));
            feeText.setTextColor(Color.BLACK);

            oldTrial1InterestText.setVisibility(View.VISIBLE);
            oldTrial1FeeText.setVisibility(View.GONE);
            oldTrial1InterestText.setText(AmountFormatter.parse(proDtlObj.getTrialList().get(0).getBefInterest()) + " ");
            trial1InterestText.setTextColor(getResources().getColor(R.color.c));
            trial1FeeText.setTextColor(Color.BLACK);

            oldTrial2InterestText.setVisibility(View.GONE);
            oldTrial2FeeText.setVisibility(View.GONE);
            // The second trial's old value shows only when a second trial exists.
            if (proDtlObj.getTrialList().size() > 1) {
                oldTrial2InterestText.setVisibility(View.VISIBLE);
                oldTrial2InterestText.setText(AmountFormatter.parse(proDtlObj.getTrialList().get(1).getBefInterest()) + " ");
            }
            trial2InterestText.setTextColor(getResources().getColor(R.color.c));
            trial2FeeText.setTextColor(Color.BLACK);


        }
        else if (proDtlObj.getReduceOnOf() == 3) {
            oldInterestText.setVisibility(View.GONE);
            oldFeeText.setVisibility(View.VISIBLE);
            oldFeeText.setText(AmountFormatter.format(proDtlObj.getBefTotalFeeAmount()) + " ");
            interestText.setTextColor(Color.BLACK);
            feeText.setTextColor(getResources().getColor(R.color.c));

            oldTrial1InterestText.setVisibility(View.GONE);
            oldTrial1FeeText.setVisibility(View.VISIBLE);
            oldTrial1FeeText.setText(AmountFormatter.parse(proDtlObj.getTrialList().get(0).getBefFee()) + " ");
            trial1InterestText.setTextColor(Color.BLACK);
            trial1FeeText.setTextColor(getResources().getColor(R.color.c));

            oldTrial2InterestText.setVisibility(View.GONE);
            oldTrial2FeeText.setVisibility(View.GONE);
            if (proDtlObj.getTrialList().size() > 1) {
                oldTrial2FeeText.setVisibility(View.VISIBLE);
                oldTrial2FeeText.setText(AmountFormatter.parse(proDtlObj.getTrialList().get(1).getBefFee()) + " ");
            }
            trial2InterestText.setTextColor(Color.BLACK);
            trial2FeeText.setTextColor(getResources().getColor(R.color.c));
        }
        else {
            proTermLayout.setVisibility(View.GONE);

            oldInterestText.setVisibility(View.GONE);
            oldFeeText.setVisibility(View.GONE);

            oldTrial1InterestText.setVisibility(View.GONE);
            oldTrial1FeeText.setVisibility(View.GONE);

            oldTrial2InterestText.setVisibility(View.GONE);
            oldTrial2FeeText.setVisibility(View.GONE);

            interestText.setTextColor(Color.BLACK);
            feeText.setTextColor(Color.BLACK);

            trial1InterestText.setTextColor(Color.BLACK);
            trial1FeeText.setTextColor(Color.BLACK);

            trial2InterestText.setTextColor(Color.BLACK);
            trial2FeeText.setTextColor(Color.BLACK);
        }


    }


    /**
     * 数据的绑定
     */
    public final void bindStageInfo() {
        // Picks the coupon stage list when the loan uses a coupon, otherwise the plain one. It
        // returns early on an empty list, so stage rows keep their previous text then.
        DCObj detailBean = viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean();
        List<DCObj.StageListBean> stageList = viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().isUsCp() ? detailBean.getCouponStageList() : detailBean.getStageList();
        if (stageList == null || stageList.size() == 0) {
            return;
        }

        stage1DateText.setText(DateFormatUtils.formatDate(stageList.get(0).getDueDate()));
        stage1TotalText.setText(AmountFormatter.format(stageList.get(0).getTotalAmt()) + " " + getString(R.string.dw));
        loanTotalText.setText(AmountFormatter.format(detailBean.getTotalAmt()));

        // With a coupon, the new totals are shown next to struck-through originals. This branch
        // reads element 0 of the plain stage list as well, so both lists must be non-empty.
        // Example: a plain stage total of 25000 and a coupon stage total of 23000 show 23000 with
        // 25000 struck through.
        if (viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().isUsCp()) {
            stage1OldTotalText.setVisibility(View.VISIBLE);
            loanOldTotalText.setVisibility(View.VISIBLE);
            String oldStageTotal = AmountFormatter.format(viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().getStageList().get(0).getTotalAmt());
            SpannableString struckStageTotal = new SpannableString(oldStageTotal);
            struckStageTotal.setSpan(new StrikethroughSpan(), 0, oldStageTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            stage1OldTotalText.setText(struckStageTotal);

            loanTotalText.setText(AmountFormatter.format(detailBean.getCouponStageList().get(0).getTotalAmt()));

            String oldLoanTotal = AmountFormatter.format(detailBean.getTotalAmt());
            SpannableString struckLoanTotal = new SpannableString(oldLoanTotal);
            struckLoanTotal.setSpan(new StrikethroughSpan(), 0, oldLoanTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            loanOldTotalText.setText(struckLoanTotal);



            couponReduceText.setVisibility(View.VISIBLE);
            couponReduceText.setText(getString(R.string.cpt21) + viewModel.channels.get(viewModel.channelIndex).getCurrentDetailBean().getCouponStageList().get(0).getCouponReduceAmt() + getString(R.string.cpt2));

        } else {
            stage1OldTotalText.setVisibility(View.GONE);
            loanOldTotalText.setVisibility(View.GONE);
            couponReduceText.setVisibility(View.GONE);
        }


        stage1PrincipalText.setText(AmountFormatter.format(stageList.get(0).getAmount()) + " " + getString(R.string.dw));
        stage1InterestText.setText(AmountFormatter.format(stageList.get(0).getInterestPrepay()) + " " + getString(R.string.dw));
        stage1FeeText.setText(AmountFormatter.format(stageList.get(0).getFee()) + " " + getString(R.string.dw));
        stage1PenaltyText.setText(stageList.get(0).getPentyRateDesc());
        // The late fee is written only for status 4; otherwise the view keeps whatever text it
        // had.
        if (detailBean.getStatus() == 4)
            stage1LateFeeText.setText(AmountFormatter.format(stageList.get(0).getLateFee()) + " " + getString(R.string.dw));

        // The second stage card shows only for a two-stage bill; otherwise it is hidden.
        if (stageList.size() > 1) {
            stage2Card.setVisibility(View.VISIBLE);
            stage2DateText.setText(DateFormatUtils.formatDate(stageList.get(1).getDueDate()));
            stage2TotalText.setText(AmountFormatter.format(stageList.get(1).getTotalAmt()) + " " + getString(R.string.dw));
            stage2PrincipalText.setText(AmountFormatter.format(stageList.get(1).getAmount()) + " " + getString(R.string.dw));
            stage2InterestText.setText(AmountFormatter.format(stageList.get(1).getInterestPrepay()) + " " + getString(R.string.dw));
            stage2FeeText.setText(AmountFormatter.format(stageList.get(1).getFee()) + " " + getString(R.string.dw));
            stage2PenaltyText.setText(stageList.get(1).getPentyRateDesc());
        } else {
            stage2Card.setVisibility(View.GONE);
        }

    }


    /**
     * Sends the event token to Adjust and keeps it in lastAdjustEvent.
     */
    public final void trackAdjust(String event) {
        AdjustEvent adjustEvent = new AdjustEvent(event);
        lastAdjustEvent = adjustEvent;
        Adjust.trackEvent(adjustEvent);
    }


    public AdjustEvent lastAdjustEvent;

    /**
     * Repay-screen poller. It is replaced in onSubmitPayment and cancelled in showHome, handleBack
     * and onDestroy.
     */
    public Timer pollTimer = new Timer();
    /**
     * Gives onSubmitPayment a task it can cancel before creating the next one. runOnUiThread moves
     * each reload from the Timer thread to the UI thread.
     */
    public TimerTask pollTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(viewModel::loadProductList);
        }
    };

    public boolean canExit = false;

    /**
     * Store app that openMarket pins its market intent to; an empty value lets the system choose.
     */
    public String marketPackage = "com.android.vending";

    /**
     * Unwinds one level, checking the top of viewStack in a fixed order. The repay page comes
     * first, then the phone overlay, the product page, history detail, then the tab and bill
     * pages; with nothing to unwind the activity finishes.
     */
    public final void handleBack() {



        // Closing the repay page ends its poll as well.
        if (isTopView(repayLayout)) {
            removeView(repayLayout);
            pollTimer.cancel();
            // The tab bar belongs to the main list, not to the bill under an overlay.
            menuLayout.setVisibility(isTopView(mainLayout) ? View.VISIBLE : View.GONE);
            getWindow().setStatusBarColor(getColor(R.color.d));

        } else if (isTopView(phonePopupLayout)) {
            removeView(phonePopupLayout);
            otherPhoneInput.setText("");
            menuLayout.setVisibility(isTopView(mainLayout) ? View.VISIBLE : View.GONE);
            getWindow().setStatusBarColor(getColor(R.color.d));
        }
        else if (isTopView(homeLayout)) {
            // From the breakdown, back reloads the channel's products instead of leaving;
            // showProductPage runs again only when productsEvent fires.
            if (detailMode == 1) {
                viewModel.loadProducts("" + viewModel.channels.get(viewModel.channelIndex).getProductChannel());
                return;
            }
            setView(mainLayout);
            menuLayout.setVisibility(View.VISIBLE);
            getWindow().setStatusBarColor(getColor(R.color.d));
            viewModel.loadProductList();
        }
        else if (isTopView(lhsDetailLayout)) {
            // From a history detail view, back returns to the list; with lhsIndex already 0 it
            // goes to the channel list and reloads it.
            if (viewModel.lhsIndex != 0) {
                viewModel.lhsIndex = 0;
                setView(lhsLayout);
            } else {
                setView(mainLayout);
                menuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                viewModel.loadProductList();
            }

        }
        else if (isTopView(myLayout) || isTopView(couponLayout) || isTopView(loLayout2) || isTopView(lhsLayout) || isTopView(messageLayout)) {
            setView(mainLayout);
            tab1Icon.setImageResource(R.mipmap.ii1);
            tab2Icon.setImageResource(R.mipmap.ii2);
            tab3Icon.setImageResource(R.mipmap.ii23);
            tab4Icon.setImageResource(R.mipmap.ii4);
            tab5Icon.setImageResource(R.mipmap.ii5);
            menuLayout.setVisibility(View.VISIBLE);
            viewModel.loadProductList();
        }
        else {
            // No page to unwind, so back leaves the activity.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The repay screen's poll ends with the screen.
        pollTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent below read the new extras rather than those
        // of the first launch.
        setIntent(intent);
        // Logout hands over to UserActivity on page 0 with the logout flag and finishes this
        // activity. The checks below still read the intent afterwards.
        if (getIntent().getBooleanExtra("logout", false)) {
            Intent logoutIntent = new Intent(this, UserActivity.class);
            logoutIntent.putExtra("page", 0);
            logoutIntent.putExtra("logout", true);
            startActivity(logoutIntent);
            finish();
        }
        // A restart value of 100 finishes this instance and starts a fresh one.
        if (getIntent().getIntExtra("restart", 0) == 100) {
            finish();
            startActivity(new Intent(ProActivity.this, ProActivity.class));
        }
        // On the account page the greeting is refreshed first; in both cases openAmountPage is
        // then called.
        if (getIntent().getBooleanExtra("refresh", false)) {
            if (isTopView(myLayout)) {
                String helo = getString(R.string.helo);
                phoneText.setText(helo + AmountFormatter.maskPhone(MyApp.prefs.getString("phone", "")));
                viewModel.openAmountPage(ProActivity.this);
            } else {
                boolean flag = MyApp.prefs.getBoolean("flag_y", false);
                viewModel.openAmountPage(ProActivity.this);
            }
        }
        // After a login, the push token is sent and the channel list reloads.
        if (getIntent().getBooleanExtra("login", false)) {
            viewModel.sendFcmToken();
            viewModel.loadProductList();
        }
    }

    /**
     * Hides every page on the stack and leaves only the given view, so no overlay survives a
     * switch.
     */
    public void setView(View view) {
        if (viewStack.size() > 0) {
            for (View v : viewStack) {
                v.setVisibility(View.GONE);
            }
        }
        viewStack.clear();
        view.setVisibility(View.VISIBLE);
        viewStack.add(view);
    }

    /**
     * Pushes an overlay without hiding the page below, so both stay visible.
     */
    public void addView(View view) {
        view.setVisibility(View.VISIBLE);
        viewStack.add(view);
    }


    /**
     * Hides and drops the view, then shows whatever is now last. The stack must still hold at
     * least one page after the removal, since the new last element is read without a check.
     */
    public void removeView(View view) {
        view.setVisibility(View.GONE);
        viewStack.remove(view);
        viewStack.get(viewStack.size() - 1).setVisibility(View.VISIBLE);
    }

    /**
     * Needs a non-empty stack; the current top is hidden before the new view becomes the top.
     */
    public void addViewHidingTop(View view) {
        viewStack.get(viewStack.size() - 1).setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        viewStack.add(view);
    }

    /**
     * False for a null or empty stack; otherwise true only when the view equals the last element.
     */
    public boolean isTopView(View view) {
        return !(viewStack == null || viewStack.size() == 0 || !viewStack.get(viewStack.size() - 1).equals(view));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key event of a press is handled, so holding back unwinds a single
            // level; repeats go to the superclass.
            if (event.getRepeatCount() == 0) {
                handleBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Spacing for the horizontal card and indicator rows. The first item gets space on its left
     * and the last gets space on its right, with 8 dp on the inner sides. With space at 50 dp and
     * cards 100 dp narrower than the screen, the first and last cards can sit centred.
     */
    public class SpaceDecoration extends RecyclerView.ItemDecoration {
        public int space;
        public SpaceDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = space;
            } else {
                outRect.left = DisplayUtils.dpToPx(ProActivity.this, 8);
            }
            if (parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                outRect.right = space;
            } else {
                outRect.right = DisplayUtils.dpToPx(ProActivity.this, 8);
            }
        }
    }

    /**
     * True when the fractional part is below 1e-10. Example: 1500.0 gives 0 and passes, and 1500.5
     * gives 0.5 and fails.
     */
    public boolean isWholeNumber(double num) {
        double epsilon = 1e-10; // 精度阈值
        return num - Math.floor(num) < epsilon;
    }
}
