/*
 * Runs a phone sign-in screen as a state machine held in viewModel.step. The steps are loading
 * (-1), entering the phone number (0), entering the login PIN (1), and setting a password for
 * registration or reset (2). initData creates the LoginViewModel and observes its LiveData. Each
 * step change calls applyState, which shows and hides the layout groups, while other observers
 * drive the spinner, toasts, the send-code button and the jump to the home screen after login.
 * initView caches the views those observers use and wires text watchers, which mirror input into
 * the ViewModel and gate the submit button, and click handlers, which set ViewModel flags before
 * setting the step. submitStep dispatches the submit button by the current step, and triggerBack
 * walks the steps backwards.
 */
package com.quabetra.ja.loan.tz.act;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.base.BaseActivity;


import api.LoginViewModel;

import app.device.ClickUtils;
import app.device.DisplayUtils;
import app.device.PopupUtils;

// 用户认证页面：登录/注册/修改密码三种状态
public class UserActivity extends BaseActivity {
    // UI控件
    public ImageView backIcon, clearPhoneIcon, passwordToggleIcon,
                      password1ToggleIcon, password2ToggleIcon, termsCheckIcon;
    public TextView titleText, phoneTopText, phoneSummaryText,
                     submitButton, forgotPasswordText, loginTab, registerTab,
                     sendCodeButton, privacyText, termsText, setPasswordTitle;
    public EditText phoneInput, passwordInput, password1Input, password2Input, codeInput;
    public LinearLayout tabLayout, phoneLayout, phoneLayout2, passwordLayout,
            password1Layout, password2Layout, codeLayout, termsLayout,
                         textLayout, backgroundLayout,
                         password1LayoutTop, password2LayoutTop, passwordFieldsLayout,
                         codeLayoutTop;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public View phoneLayout3,passwordLayoutBottom, password1LayoutBottom,
                     password2LayoutBottom, codeLayoutBottom, providerHint;

    // 状态标志
    public boolean passwordVisible = false;
    public boolean password1Visible = false;
    public boolean password2Visible = false;
    public boolean termsAccepted = false;
    /**
     * Account state last reported by viewModel.appSource. On entering step 2, applyState reads it
     * to pick the default mode: 0, 1 and 4 pick the USSD path, 2 and 3 pick the code path, and 3
     * or 4 also hide both mode tabs.
     */
    public int state = 0;

    /**
     * Lets the default-mode choice in applyState run once per appSource update. Later redraws of
     * step 2, such as tab switches, then keep the mode the user picked instead of resetting it.
     */
    public boolean stateHandled=false;
    // ViewModel（通过 MVVM 架构处理业务逻辑）
    public LoginViewModel viewModel;

    /**
     * applyState, submitStep and triggerBack each switch on these values, and a step value with no
     * matching case is ignored by all three.
     */
    private static final int STATE_LOADING = -1;   // 启动/刷新态
    private static final int STATE_INPUT_PHONE = 0;     // 第一步：输入手机号并同意条款
    private static final int STATE_PASSWORD = 1; // 第二步：输入登录密码登录
    private static final int STATE_LOGIN_REGISTER = 2; // 第三步：注册或重置密码
    /**
     * Holds the last event built by trackAdjustEvent; each call replaces it.
     */
    public AdjustEvent adjustEvent;

    @Override
    public int getLayoutId() {
        return R.layout.a_user;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }



    // 创建ViewModel实例
    @Override
    public void initData() {
        super.initData();
        // The factory's create is called directly rather than through a ViewModelProvider bound to
        // this activity, so the instance is not kept in a ViewModelStore and a new one is made
        // each time initData runs.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication())
            .create(LoginViewModel.class);
        // Set before the step observer is attached. LiveData delivers the current value once the
        // activity is started, so applyState(0) draws the first screen.
        viewModel.step.setValue(STATE_INPUT_PHONE);

        // 订阅账户状态：记录状态并重置标志
        viewModel.appSource.observe(this, state -> {
            // The lambda parameter shadows the field, hence the explicit this.state.
            this.state = state;
            stateHandled = false;  // 允许下次进入第三步时重新应用一次
        });

        // 订阅加载状态
        viewModel.loading.observe(this, this::onLoadingChanged);

        // 订阅"发送验证码"按钮启用状态
        viewModel.resendEnabled.observe(this, this::setSendCodeEnabled);

        // 订阅错误/操作消息
        viewModel.errorMessage.observe(this, this::showError);
        viewModel.toast.observe(this, this::showToastText);

        // 订阅"发送验证码"按钮文字更新
        viewModel.resendText.observe(this, this::setSendCodeText);

        // 订阅登录成功通知：跳转首页并关闭页面
        viewModel.loginSuccess.observe(this, loggedIn -> this.goHome(loggedIn));

        // 订阅页面状态变化：驱动UI更新（核心逻辑）
        viewModel.step.observe(this, viewPage -> applyState(viewPage));

        // viewModel.copywriting is what submitStep later dials on the USSD path.
        viewModel.loadOtpLayout();

        viewModel.loadCopywriting();

        // An intent extra "logout" set to true logs out when the screen opens; when the extra is
        // absent it defaults to false and nothing happens.
        if (getIntent().getBooleanExtra("logout", false)) {
            viewModel.logout();
        }
    }


    // 处理登录成功回调
    private void goHome(Boolean loggedIn) {
        // The event is chosen from ViewModel flags, not from the observed value. One token is used
        // for a login of an existing account, another for registration, and no event is sent when
        // both flags are false.
        if (viewModel.loggedIn) {
            trackAdjustEvent("al64lh");
        }else if (viewModel.registerMode) {
            trackAdjustEvent("xiv09y");
        }
        // The target activity gets both "home" and "login" extras. finish then removes this
        // screen, so Back from the home screen does not return here.
        Intent intent = new Intent(getApplication(), ProActivity.class);
        intent.putExtra("home", true);
        intent.putExtra("login", true);
        startActivity(intent);
        finish();
    }

    // 初始化视图：缓存控件引用，绑定事件监听器
    @Override
    public void initView() {
        super.initView();
        // 1. 缓存控件引用
        refreshLayout = findViewById(R.id.refreshLayout);
        scrollView = findViewById(R.id.nsv);
        backIcon = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        clearPhoneIcon = findViewById(R.id.i_dl);
        passwordToggleIcon = findViewById(R.id.i_ps);
        password1ToggleIcon = findViewById(R.id.i_ps1);
        setPasswordTitle=findViewById(R.id.tpst);
        password2ToggleIcon = findViewById(R.id.i_ps2);
        termsCheckIcon = findViewById(R.id.i_tc);
        passwordFieldsLayout = findViewById(R.id.t_tt2);
        sendCodeButton = findViewById(R.id.t_sd);
        privacyText = findViewById(R.id.t_tc);
        termsText = findViewById(R.id.t_tms);
        submitButton = findViewById(R.id.t_bt);
        forgotPasswordText = findViewById(R.id.t_fp);
        loginTab = findViewById(R.id.tab1);
        registerTab = findViewById(R.id.tab2);
        phoneLayout = findViewById(R.id.l_ph);
        phoneLayout2 = findViewById(R.id.l_ph2);
        phoneLayout3 = findViewById(R.id.l_ph3);
        passwordLayout = findViewById(R.id.l_ps);
        passwordLayoutBottom = findViewById(R.id.l_psb);
        password1Layout = findViewById(R.id.l_ps1);
        password1LayoutTop = findViewById(R.id.l_ps1t);
        password1LayoutBottom = findViewById(R.id.l_ps1b);
        password2Layout = findViewById(R.id.l_ps2);
        password2LayoutTop = findViewById(R.id.l_ps2t);
        password2LayoutBottom = findViewById(R.id.l_ps2b);
        codeLayout = findViewById(R.id.l_cd);
        codeLayoutBottom = findViewById(R.id.l_cdb);
        codeLayoutTop = findViewById(R.id.l_cdt);
        termsLayout = findViewById(R.id.l_tc);
        textLayout = findViewById(R.id.l_text);
        tabLayout = findViewById(R.id.l_tab);
        phoneInput = findViewById(R.id.e_ph);
        passwordInput = findViewById(R.id.e_ps);
        codeInput = findViewById(R.id.e_cd);
        password1Input = findViewById(R.id.e1);
        password2Input = findViewById(R.id.e2);
        phoneTopText = findViewById(R.id.t_top);
        phoneSummaryText = findViewById(R.id.t_top2);
        backgroundLayout = findViewById(R.id.ll_bg);

        // 2. 文字下划线（视觉表现）
        forgotPasswordText.getPaint().setFlags(forgotPasswordText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        sendCodeButton.getPaint().setFlags(sendCodeButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The four provider tabs form a single-choice group. Each click gives its own tab the
        // selected background, resets the other three, hides the provider hint and writes its key
        // into viewModel.mno, which submitStep requires before a registration.
        airtelTab = findViewById(R.id.ty1);
        halopesaTab = findViewById(R.id.ty2);
        tigoTab = findViewById(R.id.ty3);
        mpesaTab = findViewById(R.id.ty4);
        providerHint=findViewById(R.id.tye);
        // Hidden until submitStep finds a registration attempted with no provider chosen.
        providerHint.setVisibility(GONE);

        backgroundLayout.setVisibility(VISIBLE);
        backIcon.setVisibility(GONE);
        titleText.setVisibility(GONE);


        // The token request is asynchronous, and saveFirebaseToken receives the finished task.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::saveFirebaseToken);
        // 选择支付渠道
        airtelTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airtelTab.setBackgroundResource(R.drawable.yb);
                halopesaTab.setBackgroundResource(R.drawable.b_un_s);
                tigoTab.setBackgroundResource(R.drawable.b_un_s);
                mpesaTab.setBackgroundResource(R.drawable.b_un_s);
                providerHint.setVisibility(GONE);
                viewModel.mno = "airtel";
            }
        });
        halopesaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airtelTab.setBackgroundResource(R.drawable.b_un_s);
                halopesaTab.setBackgroundResource(R.drawable.yb);
                tigoTab.setBackgroundResource(R.drawable.b_un_s);
                mpesaTab.setBackgroundResource(R.drawable.b_un_s);
                providerHint.setVisibility(GONE);
                viewModel.mno = "halopesa";
            }
        });
        tigoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airtelTab.setBackgroundResource(R.drawable.b_un_s);
                halopesaTab.setBackgroundResource(R.drawable.b_un_s);
                tigoTab.setBackgroundResource(R.drawable.yb);
                mpesaTab.setBackgroundResource(R.drawable.b_un_s);
                providerHint.setVisibility(GONE);
                viewModel.mno = "tigo";

            }
        });
        mpesaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airtelTab.setBackgroundResource(R.drawable.b_un_s);
                halopesaTab.setBackgroundResource(R.drawable.b_un_s);
                tigoTab.setBackgroundResource(R.drawable.b_un_s);
                mpesaTab.setBackgroundResource(R.drawable.yb);
                providerHint.setVisibility(GONE);
                viewModel.mno = "mpesa";
            }
        });
        // 3. 按钮点击事件绑定
        // 忘记密码按钮（跳转到第三步：重置登录密码）
        forgotPasswordText.setOnClickListener(view -> {
            // Switches to reset mode with fresh inputs: keepInput false makes applyState clear
            // both password fields when step 2 is drawn.
            viewModel.registerMode = false;          // false：重置登录密码
            viewModel.keepInput = false;
            viewModel.step.setValue(STATE_LOGIN_REGISTER);
        });


        // The two tabs act as a mode switch: this one selects the USSD path (useCode false), the
        // other the code path. Each acts only when the mode actually changes. keepInput true keeps
        // the typed passwords while applyState redraws step 2.
        loginTab.setOnClickListener(view -> {
            if (viewModel.useCode) {
                viewModel.useCode = false;
                viewModel.keepInput = true;
                viewModel.step.setValue(STATE_LOGIN_REGISTER);
                // Runs after setValue has redrawn step 2 synchronously, so this focus request
                // comes after the one applyState makes at its end.
                password1Input.requestFocus();
            }
        });
        registerTab.setOnClickListener(view -> {
            if (!viewModel.useCode) {
                viewModel.useCode = true;
                viewModel.keepInput = true;
                viewModel.step.setValue(STATE_LOGIN_REGISTER);
                // applyState's last step focuses the first password field; this runs after it and
                // moves focus to the code field instead.
                codeInput.requestFocus();
            }
        });


        // 提交按钮
        submitButton.setOnClickListener(view -> {
            // Submit's enabled state is set by the text watchers, the terms toggle and applyState;
            // this check stops a submit while it is off.
            if (!submitButton.isEnabled()) return;
            submitStep();
        });


        // 10. 文本变化监听器：密码框/验证码框输入检查
        password1Input.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Submit is enabled only when both passwords have at least 4 characters and, on
                // the code path, the code also has at least 4. For example, passwords "abcd" and
                // "abcd" with a 3-digit code leave it disabled. The same check runs in the second
                // password watcher and at the end of step 2 in applyState.
                if (password1Input.getText().length() >= 4 && password2Input.getText().length() >= 4 && (!viewModel.useCode || codeInput.getText().length() >= 4)) {
                    setSubmitEnabled(true);
                } else {
                    setSubmitEnabled(false);
                }
            }
        });
        password2Input.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (password1Input.getText().length() >= 4 && password2Input.getText().length() >= 4 && (!viewModel.useCode || codeInput.getText().length() >= 4)) {
                    setSubmitEnabled(true);
                } else {
                    setSubmitEnabled(false);
                }
            }
        });

        clearPhoneIcon.setOnClickListener(v -> phoneInput.setText(""));
        sendCodeButton.setOnClickListener(view -> {
            // isFastClick drops rapid repeat taps, so one press sends one code.
            if(ClickUtils.isFastClick()) return;
            // Sets the resend interval to 60000 ms before each send.
            viewModel.resendIntervalMs = 60000L;
            // The send type is "1" in register mode and "2" in reset mode.
            viewModel.sendOtp((viewModel.registerMode  ==true)?"1":"2");
        });
        passwordToggleIcon.setOnClickListener(view -> onPasswordToggled());
        password1ToggleIcon.setOnClickListener(view -> {
            // Each tap swaps the field between masked and plain text and swaps the icon to match.
            // Unlike onPasswordToggled, this does not move the cursor.
            if (password1Visible) {
                password1Visible = false;
                password1Input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                password1ToggleIcon.setImageResource(R.mipmap.invisible);
            } else {
                password1Visible = true;
                password1Input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                password1ToggleIcon.setImageResource(R.mipmap.visible);
            }
            refreshPasswordVisibility();
        });
        password2ToggleIcon.setOnClickListener(view -> {
            if (password2Visible) {
                password2Visible = false;
                password2Input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                password2ToggleIcon.setImageResource(R.mipmap.invisible);
            } else {
                password2Visible = true;
                password2Input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                password2ToggleIcon.setImageResource(R.mipmap.visible);
            }
            refreshPasswordVisibility();
        });
        phoneInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Every edit is mirrored into viewModel.phone. Submit needs more than 8 characters
                // and the terms accepted: 8 characters stays disabled, and so do 9 characters with
                // the terms unchecked.
                viewModel.phone = s.toString();
                if (TextUtils.isEmpty(s.toString()) || s.toString().length() <= 8)
                    setSubmitEnabled(false);
                else setSubmitEnabled(termsAccepted);
            }
        });

        codeInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The code watcher needs 4 or more characters in the code and in both password
                // fields. It does not check useCode, because applyState shows the code field only
                // on the code path.
                viewModel.otp = s.toString();
                if (TextUtils.isEmpty(s.toString()) || s.toString().length() <= 3||password1Input.getText().length() <= 3||password2Input.getText().length() <= 3)
                    setSubmitEnabled(false);
                else setSubmitEnabled(true);
            }
        });
        passwordInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Mirrors the PIN into the ViewModel; 4 or more characters enables submit. This
                // watcher also fires when applyState clears the field, which leaves submit
                // disabled.
                viewModel.pin = s.toString();
                if (TextUtils.isEmpty(s.toString()) || s.toString().length() <= 3)
                    setSubmitEnabled(false);
                else setSubmitEnabled(true);
                // On the PIN step the keyboard hides once the PIN is longer than 3 characters,
                // which is on the fourth digit.
                if (viewModel.step.getValue() == STATE_PASSWORD &&
                    s.toString().length() > 3) {
                    DisplayUtils.hideKeyboard(passwordInput);
                }
            }
        });
        // The icon starts in line with termsAccepted, which is false until the user taps it.
        termsCheckIcon.setImageResource(termsAccepted ? R.mipmap.check : R.mipmap.unck);
        setSubmitEnabled(false); // 初始设置提交按钮为不可用状态
        termsCheckIcon.setOnClickListener(v -> {
            // 切换状态
            termsAccepted = !termsAccepted;

            // 更新UI
            termsCheckIcon.setImageResource(termsAccepted ? R.mipmap.check : R.mipmap.unck);
            // Accepting the terms enables submit, but on the phone step a number under 9
            // characters forces it off again. On other steps the toggle alone decides, so
            // unchecking there disables submit.
            setSubmitEnabled(termsAccepted); // 同时更新提交按钮状态

            // 输入手机号阶段手机号不足9位时保持禁用
            if (viewModel.step.getValue() ==STATE_INPUT_PHONE  && phoneInput.getText().toString().length() < 9) {
                setSubmitEnabled(false);
            }
        });


        // The "web" extra selects the page WebActivity shows: 2 for the privacy link here, 0 for
        // the terms link below.
        privacyText.setOnClickListener(v -> {
            Intent intent = new Intent(UserActivity.this, WebActivity.class);
            intent.putExtra("web", 2);
            startActivity(intent);
        });

        termsText.setOnClickListener(v -> {
            Intent intent = new Intent(UserActivity.this, WebActivity.class);
            intent.putExtra("web", 0);
            startActivity(intent);
        });


        // 返回按钮
        backIcon.setOnClickListener(v -> triggerBack());

        // 设置颜色
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.c));
        // Pull-to-refresh goes through onRefreshRequested, which only reloads in the loading step.
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    // 系统返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEYCODE_BACK event of a press is handled, so holding the key does not
        // change steps repeatedly. Returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            triggerBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 从拨号界面返回时通知ViewModel
    @Override
    public void onRestart() {
        super.onRestart();
        // submitStep sets dialing before opening the dialer. When the user comes back, onRestart
        // verifies the account once and clears the flag, so later restarts don't repeat the check.
        if (viewModel.dialing) {
            viewModel.verifyAccount();
            viewModel.dialing = false;
        }
    }

    // 返回键逻辑（状态机驱动）
    public final void triggerBack() {
        // On step 2, Back asks for confirmation. The popup's return button goes to the phone step
        // through onRetryClick, and its continue button only dismisses. On the PIN step Back
        // returns to the phone step, on the phone step it finishes, and in the loading step it
        // does nothing.
        if (viewModel.step.getValue() ==STATE_LOGIN_REGISTER) {
            View popupWindow = View.inflate(this, R.layout.v_po, null);
            ImageView imageView = popupWindow.findViewById(R.id.tips);
            imageView.setVisibility(VISIBLE);
            TextView continueButton = popupWindow.findViewById(R.id.b2);
            TextView returnButton = popupWindow.findViewById(R.id.b1);
            TextView tipText = popupWindow.findViewById(R.id.tv);

            returnButton.setText(getString(R.string.ret));
            continueButton.setText(getString(R.string.cont));
            tipText.setText(getString(R.string.backtip));

            continueButton.setOnClickListener(v -> PopupUtils.dismiss());
            returnButton.setOnClickListener(v -> onRetryClick(popupWindow));

            try {
                // Showing the popup is posted to the refresh layout's queue so it runs after the
                // current event; any exception from posting is ignored.
                findViewById(R.id.refreshLayout).post(() -> showRetryPopup(popupWindow));
            }catch (Exception e){}

            // Hides the keyboard so it does not cover the popup.
            DisplayUtils.hideKeyboard(password2Input);
        } else if (viewModel.step.getValue() ==STATE_PASSWORD) {
            viewModel.step.setValue(STATE_INPUT_PHONE);  // 回退到第一步
        } else if (viewModel.step.getValue() ==STATE_INPUT_PHONE) {
            finish();  // 第一步时关闭页面
        }
    }

    // 登录密码可见性切换
    private void onPasswordToggled() {
        if (passwordVisible) {
            passwordVisible = false;
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordToggleIcon.setImageResource(R.mipmap.invisible);
        } else {
            passwordVisible = true;
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordToggleIcon.setImageResource(R.mipmap.visible);
        }
        // Puts the cursor after the last character once the transformation has changed.
        passwordInput.setSelection(passwordInput.getText().length());
    }

    // 主入口：提交按钮点击（状态机核心分发器）
    public final void submitStep() {
        // The step value is unboxed from the LiveData, and each case reads its inputs from the
        // fields before calling the ViewModel.
        int currentStep = viewModel.step.getValue();
        switch (currentStep)  {
            case STATE_LOADING: {
                // From loading, submit only returns to the phone step, where applyState sets the
                // real label.
                viewModel.step.setValue(STATE_INPUT_PHONE);
                break;
            }
            case STATE_INPUT_PHONE:  { // 第一步 → 提交手机号
                // The phone is read again from the field, although the watcher also mirrors it, so
                // checkRegistered always sees the visible text.
                viewModel.phone = phoneInput.getText().toString();
                viewModel.checkRegistered(this);
                break;
            }
            case STATE_PASSWORD: { // 第二步 → 密码登录
                viewModel.pin = passwordInput.getText().toString();
                viewModel.submitPin();
                // The event is tracked as soon as the PIN is sent, before any result is known.
                trackAdjustEvent("cvbs1o");
                break;
            }
            case STATE_LOGIN_REGISTER:  // 第三步  → 设置密码
                // Registration needs a provider: with mno null or empty, the hint shows and
                // nothing is sent. applyState clears mno every time step 2 is drawn in register
                // mode.
                if (viewModel.registerMode && TextUtils.isEmpty(viewModel.mno)) {
                    providerHint.setVisibility(VISIBLE);
                    break;
                }

                // Both password fields are copied into the ViewModel first, on both the USSD and
                // the code path, so the request that follows submits the current text.
                viewModel.newPassword = readPassword1();
                viewModel.confirmPassword = readPassword2();
                // USSD path: opens the dialer with the USSD number and sets dialing. onRestart
                // checks dialing to report the return to the ViewModel.
                if(!viewModel.useCode) {
                    // Set before starting the dialer so onRestart sees it, and cleared again if no
                    // activity can take the intent.
                    viewModel.dialing = true;
                    trackAdjustEvent("a61m87");
                    try {
                        // The number is URI-encoded so characters such as * and # survive inside
                        // the tel: URI.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(viewModel.copywriting.getValue())));
                        // NEW_TASK is needed because the dialer is started from the application
                        // context rather than from this activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplication().startActivity(intent);
                    } catch (Exception e) {
                        viewModel.dialing = false;
                        showToastText(getString(R.string.noapp));
                    }
                }else {
                    // Code path: the typed code is copied in, and the ViewModel verifies it
                    // together with the passwords set above.
                    viewModel.otp=codeInput.getText().toString();
                    viewModel.verifyCode();
                }
                break;
        }
    }

    /**
     * Builds an event from the given token and hands it to the Adjust SDK; the token is passed
     * through unchanged.
     */
    public final void trackAdjustEvent(String eventToken) {
        adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }


    /**
     * Sets the visibility, texts and focus of the layout groups for the given step. It runs from
     * the step observer each time the step is set, including when the step is set to the same
     * value again, as the mode tabs do.
     */
    public final void applyState(int viewPage) {

        switch (viewPage) {
            case STATE_LOADING: {
                backgroundLayout.setVisibility(GONE);
                backIcon.setVisibility(GONE);
                titleText.setVisibility(GONE);
                submitButton.setText(getString(R.string.apply));
                submitButton.setEnabled(true);
                termsLayout.setVisibility(GONE);
                // Loading shows only the submit button and starts viewModel.refresh;
                // pull-to-refresh also reloads only in this state.
                viewModel.refresh();
                break;
            }
            case STATE_INPUT_PHONE: {  // 第一步：输入手机号
                backIcon.setVisibility(GONE);
                titleText.setVisibility(GONE);
                backgroundLayout.setVisibility(VISIBLE);
                submitButton.setEnabled(false);
                phoneTopText.setVisibility(GONE);
                phoneSummaryText.setVisibility(GONE);
                // The panel's minimum height is 380 dp, converted to pixels for this screen's
                // density.
                backgroundLayout.setMinimumHeight(DisplayUtils.dpToPx(this, 380));
                passwordFieldsLayout.setVisibility(GONE);
                providerHint.setVisibility(GONE);
                tabLayout.setVisibility(GONE);
                phoneLayout.setVisibility(VISIBLE);
                phoneLayout2.setVisibility(VISIBLE);
                phoneLayout3.setVisibility(VISIBLE);
                passwordLayout.setVisibility(GONE);
                passwordLayoutBottom.setVisibility(GONE);
                password1Layout.setVisibility(GONE);
                password1LayoutTop.setVisibility(GONE);
                password1LayoutBottom.setVisibility(GONE);
                password2Layout.setVisibility(GONE);
                password2LayoutTop.setVisibility(GONE);
                password2LayoutBottom.setVisibility(GONE);
                codeLayout.setVisibility(GONE);
                codeLayoutBottom.setVisibility(GONE);
                codeLayoutTop.setVisibility(GONE);
                termsLayout.setVisibility(VISIBLE);
                textLayout.setVisibility(GONE);
                submitButton.setVisibility(VISIBLE);
                // Clearing the PIN fires its watcher, which empties viewModel.pin and keeps submit
                // disabled.
                passwordInput.setText("");
                submitButton.setText(getString(R.string.lgorrg));
                // Terms consent resets each time the phone step shows, so coming back here needs a
                // new check.
                termsAccepted=false;
                termsCheckIcon.setImageResource(R.mipmap.unck);
                viewModel.keepInput = false;
                break;
            }

            case STATE_PASSWORD: {  // 第二步（单页）
                backIcon.setVisibility(VISIBLE);
                backgroundLayout.setVisibility(VISIBLE);
                submitButton.setEnabled(false);
                titleText.setVisibility(VISIBLE);
                titleText.setText(getString(R.string.lgi));
                phoneTopText.setVisibility(VISIBLE);
                // The typed number is shown after a fixed prefix.
                phoneTopText.setText("+255 " + viewModel.phone);
                phoneSummaryText.setVisibility(GONE);
                backgroundLayout.setMinimumHeight(DisplayUtils.dpToPx(this, 380));
                passwordFieldsLayout.setVisibility(GONE);
                tabLayout.setVisibility(GONE);
                phoneLayout.setVisibility(GONE);
                phoneLayout2.setVisibility(GONE);
                phoneLayout3.setVisibility(GONE);
                passwordLayout.setVisibility(VISIBLE);
                passwordLayoutBottom.setVisibility(VISIBLE);
                password1Layout.setVisibility(GONE);
                password1LayoutTop.setVisibility(GONE);
                password1LayoutBottom.setVisibility(GONE);
                password2Layout.setVisibility(GONE);
                password2LayoutTop.setVisibility(GONE);
                password2LayoutBottom.setVisibility(GONE);
                codeLayout.setVisibility(GONE);
                codeLayoutBottom.setVisibility(GONE);
                codeLayoutTop.setVisibility(GONE);
                termsLayout.setVisibility(GONE);
                textLayout.setVisibility(VISIBLE);
                submitButton.setVisibility(VISIBLE);
                // 第二步专用：密码框
                passwordInput.setText("");
                passwordInput.requestFocus();
                submitButton.setText(getString(R.string.lg));
                // Clears any code left from an earlier visit to step 2.
                codeInput.setText("");
                viewModel.keepInput = false;

                break;
            }
            case STATE_LOGIN_REGISTER: {  // 注册/重置密码页
                backIcon.setVisibility(VISIBLE);
                backgroundLayout.setVisibility(VISIBLE);
                backgroundLayout.setVisibility(VISIBLE);
                titleText.setVisibility(VISIBLE);
                phoneTopText.setVisibility(GONE);
                phoneSummaryText.setVisibility(VISIBLE);
                phoneSummaryText.setText("+255 " + viewModel.phone);
                passwordFieldsLayout.setVisibility(GONE);
                tabLayout.setVisibility(VISIBLE);
                phoneLayout.setVisibility(GONE);
                phoneLayout2.setVisibility(GONE);
                phoneLayout3.setVisibility(GONE);
                passwordLayout.setVisibility(GONE);
                passwordLayoutBottom.setVisibility(GONE);
                password1Layout.setVisibility(VISIBLE);
                password1LayoutTop.setVisibility(VISIBLE);
                password1LayoutBottom.setVisibility(VISIBLE);
                password2Layout.setVisibility(VISIBLE);
                password2LayoutTop.setVisibility(VISIBLE);
                password2LayoutBottom.setVisibility(VISIBLE);
                termsLayout.setVisibility(GONE);
                textLayout.setVisibility(GONE);
                // The code field is cleared on every redraw of step 2, even on tab switches with
                // keepInput true; only the passwords are kept.
                codeInput.setText("");
                submitButton.setVisibility(VISIBLE);

                // 根据账户状态确定默认使用验证码或USSD方式（每次状态更新只执行一次）
                if (!stateHandled) {
                    stateHandled = true;
                    // Tabs hidden for an earlier account's state 3 or 4 show again.
                    registerTab.setVisibility(VISIBLE);
                    loginTab.setVisibility(VISIBLE);
                    // For example, state 1 falls through into the case-4 branch and picks the USSD
                    // path with the tabs visible. State 4 also hides both tabs so the mode cannot
                    // change, and state 3 locks the code path the same way. Any other value leaves
                    // useCode as it was.
                    switch (state) {
                        case 0:
                        case 1:
                            viewModel.useCode=false;
                        case 4:
                            viewModel.useCode=false;
                            if(state==4) {  // 隐藏Tab
                                registerTab.setVisibility(GONE);
                                loginTab.setVisibility(GONE);
                            }
                            break;
                        case 2:
                        case 3:
                            viewModel.useCode=true;
                            if(state==3) {   // 隐藏Tab
                                registerTab.setVisibility(GONE);
                                loginTab.setVisibility(GONE);
                            }
                            break;
                    }

                }


                // Register mode resets the provider choice on every redraw: all four tabs go back
                // to unselected and mno to null, so after a tab switch the provider must be chosen
                // again.
                if(viewModel.registerMode) {      // 根据模式调整标签文字（UI反馈）
                    password1Input.setHint(getString(R.string.hpswd));
                    setPasswordTitle.setText(getString(R.string.setpswd));
                    titleText.setText(getString(R.string.rg));
                    passwordFieldsLayout.setVisibility(VISIBLE);
                    airtelTab.setBackgroundResource(R.drawable.b_un_s);
                    halopesaTab.setBackgroundResource(R.drawable.b_un_s);
                    tigoTab.setBackgroundResource(R.drawable.b_un_s);
                    mpesaTab.setBackgroundResource(R.drawable.b_un_s);
                    viewModel.mno=null;

                    // Tab selection and text colours follow the mode, and the active tab gets
                    // white text.
                    if (viewModel.useCode)  {        //验证码注册
                        submitButton.setText(getString(R.string.rg));
                        loginTab.setSelected(false);
                        registerTab.setSelected(true);
                        //Tab样式
                        loginTab.setTextColor(getResources().getColor(R.color.c));
                        registerTab.setTextColor(getResources().getColor(R.color.white));
                        // 验证码
                        codeLayout.setVisibility(VISIBLE);
                        codeLayoutTop.setVisibility(VISIBLE);
                        codeLayoutBottom.setVisibility(VISIBLE);
                        codeInput.requestFocus();
                    } else {           //USSD注册
                        submitButton.setText(getString(R.string.usdrg));
                        loginTab.setSelected(true);
                        registerTab.setSelected(false);
                        //Tab样式
                        loginTab.setTextColor(getResources().getColor(R.color.white));
                        registerTab.setTextColor(getResources().getColor(R.color.c));
                        // 验证码
                        codeLayout.setVisibility(GONE);
                        codeLayoutTop.setVisibility(GONE);
                        codeLayoutBottom.setVisibility(GONE);
                        password1Input.requestFocus();
                    }
                } else {               //重置密码
                    // Reset mode leaves passwordFieldsLayout hidden, and submitStep asks for no
                    // provider in this mode.
                    password1Input.setHint(getString(R.string.hpswd2));
                    setPasswordTitle.setText(getString(R.string.setpswd));
                    titleText.setText(getString(R.string.resetp));
                    if (viewModel.useCode) {         //验证码重置
                        submitButton.setText(getString(R.string.reset));
                        loginTab.setSelected(false);
                        registerTab.setSelected(true);
                        //Tab样式
                        loginTab.setTextColor(getResources().getColor(R.color.c));
                        registerTab.setTextColor(getResources().getColor(R.color.white));

                        codeLayout.setVisibility(VISIBLE);
                        codeLayoutTop.setVisibility(VISIBLE);
                        codeLayoutBottom.setVisibility(VISIBLE);
                        codeInput.requestFocus();
                    } else {                //USSD重置
                        submitButton.setText(getString(R.string.usdrs));
                        loginTab.setSelected(true);
                        registerTab.setSelected(false);
                        //Tab样式
                        loginTab.setTextColor(getResources().getColor(R.color.white));
                        registerTab.setTextColor(getResources().getColor(R.color.c));

                        codeLayout.setVisibility(GONE);
                        codeLayoutTop.setVisibility(GONE);
                        codeLayoutBottom.setVisibility(GONE);
                        password1Input.requestFocus();
                    }
                }
                // 输入检查：更新提交按钮
                if(password1Input.getText().length() >= 4 && password2Input.getText().length() >= 4 && (!viewModel.useCode || codeInput.getText().length() >= 4)) {
                    submitButton.setEnabled(true);
                }
                else {
                    submitButton.setEnabled(false);
                }

                // Passwords are cleared unless a tab switch asked to keep them. Clearing fires the
                // password watchers, which then disable submit.
                if(!viewModel.keepInput) {
                    password1Input.setText("");
                    password2Input.setText("");
                }
                // Focus ends on the first password field, unless the code-path tab moves it to the
                // code field afterwards.
                password1Input.requestFocus();

                break;
            }
        }
    }

    /**
     * Stores the text in the ViewModel as well as returning it, so the ViewModel holds it even if
     * the return value is not used.
     */
    public final String readPassword1() {
        viewModel.newPassword = password1Input.getText().toString();
        return viewModel.newPassword;
    }

    /**
     * Same as readPassword1, for the confirmation field.
     */
    public final String readPassword2() {
        viewModel.confirmPassword = password2Input.getText().toString();
        return viewModel.confirmPassword;
    }

    public final void setSubmitEnabled(boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
    }

    /**
     * Outside the loading step the spinner is stopped at once, so a pull never leaves it spinning.
     */
    private void onRefreshRequested() {
        if (viewModel.step.getValue()==STATE_LOADING) {
            viewModel.refresh();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * Turns off pulling while loading so a second refresh cannot start, and shows the spinner.
     */
    public void showLoading() {
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(true);
    }

    public void hideLoading() {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Maps the ViewModel's loading flag onto the refresh spinner.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * The ViewModel owns the send-code button's enabled state and label, and the activity only
     * mirrors them.
     */
    private void setSendCodeEnabled(Boolean enabled) {
        sendCodeButton.setEnabled(enabled);
    }

    private void setSendCodeText(String text) {
        sendCodeButton.setText(text);
    }

    /**
     * Errors are shown the same way as plain messages, as a toast.
     */
    public void showError(String error) {
        showToastText(error);
    }


    // 处理返回弹窗中的确认点击：关闭弹窗并回到第一步
    private void onRetryClick(View popupWindow) {
        // Returning to the phone step makes applyState clear the PIN and reset the terms consent.
        PopupUtils.dismiss();
        viewModel.step.setValue(STATE_INPUT_PHONE);  //重置
    }



    // 显示返回确认弹窗
    private void showRetryPopup(View view) {
        if (isFinishing()) return;  // 防止 Activity 已销毁时操作

        try {
            // The popup is the screen width minus 60 dp wide, wraps its content in height, has a
            // transparent background and is centred over the refresh layout; any exception is
            // ignored.
            PopupUtils.showPopup(this, PopupUtils.popup,
                    DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 60f), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.TRANSPARENT),
                    -1, view, (findViewById(R.id.refreshLayout)),
                    Gravity.CENTER, null,0,0, new PopupUtils.PopupListener() {
                        @Override
                        public void onDismiss() { }
                    },true,true
            );
        } catch (Exception e) {
        }
    }

    // 密码可见性切换后的回调（当前无操作）
    public final void refreshPasswordVisibility() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 支付渠道选项
    public TextView airtelTab, halopesaTab, tigoTab, mpesaTab;

    /**
     * A failed task writes nothing, so any token stored earlier stays in place.
     */
    private void saveFirebaseToken(Task<String> task) {
        if(!task.isSuccessful())return;

        String token = task.getResult();

        // The token is saved under the "ftk" key; apply writes it in the background without
        // blocking the UI thread.
        MyApp.prefs.edit().putString("ftk", token).apply();
    }
}
