/*
 * Runs a form of five steps, 0 to 4, whose current step lives in the view model's stepEvent
 * LiveData; its observer calls showStep, which shows that step's layout and either locks the form
 * and loads saved data or unlocks it, depending on a preference flag for that step. The inner
 * ClickActions handlers, bound through data binding, write choices from popups, the date picker,
 * the contact picker and the camera or gallery into the shared ABCObj in userData, then call
 * notifyChange. Photo results are compressed on worker threads and returned to the main thread
 * through the Handler. onNextStep submits editable steps or advances stepEvent; back presses walk
 * it down and finish at step 0.
 */
package com.quabetra.ja.loan.tz.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.base.BaseActivity;
import com.quabetra.ja.loan.tz.obj.ABCObj;
import com.quabetra.ja.loan.tz.obj.DLObj;
import com.quabetra.ja.loan.tz.view.CLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.adapters.ValueListAdapter;
import app.adapters.TextOptionAdapter;

import api.LoanFormViewModel;

import app.databinding.ABCActivityBinding;
import app.device.DateUtils;
import app.device.ImageUtils;
import app.device.PopupUtils;
import app.device.DisplayUtils;

/**
 * Keeps the views found in initView, the photo state shared by onActivityResult, its worker
 * threads and the handler, and the view model that owns the form data; ClickActions reads and
 * writes these fields directly.
 */
public class ABCActivity extends BaseActivity {
    /**
     * Root view of the layout; it hides the keyboard, anchors every popup and queues the address
     * and calendar popups through post.
     */
    public RelativeLayout rootLayout;
    public NestedScrollView scrollView;
    /**
     * Hidden at the start of each of steps 0 to 4 in showStep and never shown by this class.
     */
    public LinearLayout tabContainer;
    public ImageView backButton;
    public TextView titleText;
    /**
     * Created in initViewModel, which initData calls first, so the observers, click handlers and
     * onActivityResult branches all assume it is set.
     */
    public LoanFormViewModel viewModel;
    /**
     * The inherited binding cast to the generated type in initViewModel; it receives userData and
     * the ClickActions handler.
     */
    public ABCActivityBinding abcBinding;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Header image swapped in showStep: p1, p2 and p3 for steps 0 to 2, and p4 for both steps 3
     * and 4.
     */
    public ImageView stepImage;
    /**
     * Each step layout is made visible by exactly one branch of showStep: l_d for step 0, l_a for
     * 1, l_b for 2, l_c for 3 and l_e for 4; the branch hides the other four.
     */
    public LinearLayout stepOneLayout;
    public LinearLayout stepTwoLayout;
    public LinearLayout stepFourLayout;
    public LinearLayout stepZeroLayout;
    public LinearLayout stepFiveLayout;
    /**
     * Hidden in initView and at the start of onNextStep; the showStep handlers in ClickActions
     * make it visible together with one of the five section layouts.
     */
    public LinearLayout bottomPanel;
    /**
     * Container for the two photo slots, shown or hidden by setImagesVisible whenever the view
     * model's imageOnOff emits.
     */
    public LinearLayout imagesLayout;
    /**
     * Camera is the only permission checked before launching the camera; contacts permission is
     * handled separately in launchContactPicker.
     */
    public String[] requiredPermissions = {Manifest.permission.CAMERA};
    /**
     * Cleared at the start of every checkPermissions call, so it lists only what is denied at that
     * moment and is what gets requested.
     */
    public List<String> missingPermissions = new ArrayList<>();
    /**
     * Set by launchCamera to a new cache-dir path and passed as the second argument to both
     * ImageUtils compress calls; the gallery branches of onActivityResult pass it too, so there it
     * holds the path from the most recent launchCamera call.
     */
    public String photoPath;
    /**
     * The file the camera app is told to write to; it is replaced only when external storage is
     * mounted, and the camera result branch returns early while it is null.
     */
    public File cameraOutputFile = null;
    public ImageView frontImage;
    public ImageView backImage;
    /**
     * Gallery-side state: the path resolved from the picked URI, the file the worker thread
     * replaces with its compressed result, and the preview bitmap the handler shows.
     */
    public String pickedPath;
    /**
     * Camera-side state, mirroring the gallery fields; written by the worker thread started in
     * onActivityResult and read by the handler once the message arrives.
     */
    public String cameraPath;
    public File pickedFile;
    public File cameraFile;
    public TextView frontTagText;
    public TextView backTagText;
    public Bitmap pickedBitmap;
    public Bitmap cameraBitmap;
    /**
     * Each code serves both as the startActivityForResult request code and as the Message.what the
     * worker threads send back, so handleMessage can tell which slot, front or back, and which
     * source, gallery or camera, finished.
     */
    public final int requestFrontPick = 113;
    public final int requestFrontCamera = 114;
    public final int requestBackPick = 115;
    public final int requestBackCamera = 116;
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread; the
     * activity is constructed on the main thread, so handleMessage runs there and may update views
     * after a worker thread finishes.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Undoes the showLoading call made just before the worker thread started, whatever the
            // message turns out to be.
            hideLoading();
            if (msg.what == requestFrontPick) {
                // A null bitmap leaves the previous preview in place, but the file below is still
                // assigned to the view model.
                if (pickedBitmap != null) {
                    frontImage.setImageBitmap(pickedBitmap);
                }
                // The view model's photo fields are cleared again when showStep enters step 3 or
                // 4, so a photo survives only while the user stays on the current step.
                viewModel.frontPhoto = pickedFile;
                // The tag marks the slot as filled; showStep(4) hides both tags again along with
                // resetting the previews.
                frontTagText.setVisibility(View.VISIBLE);
            } else if (msg.what == requestBackPick) {
                if (pickedBitmap != null) {
                    backImage.setImageBitmap(pickedBitmap);
                }
                viewModel.backPhoto = pickedFile;
                backTagText.setVisibility(View.VISIBLE);
            } else if (msg.what == requestFrontCamera) {
                if (cameraBitmap != null) {
                    frontImage.setImageBitmap(cameraBitmap);
                }
                viewModel.frontPhoto = cameraFile;
                frontTagText.setVisibility(View.VISIBLE);
            } else if (msg.what == requestBackCamera) {
                if (cameraBitmap != null) {
                    backImage.setImageBitmap(cameraBitmap);
                }
                viewModel.backPhoto = cameraFile;
                backTagText.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Mirrors the view model's imageOnOff (true when it emits 1) and is passed to submitNationalId
     * when step 4 is submitted.
     */
    public boolean imagesEnabled = true;
    /**
     * URI handed to the camera app as EXTRA_OUTPUT: a FileProvider content URI from Android N on,
     * a file URI before that.
     */
    public Uri photoUri;
    /**
     * Gallery URI from the pick result, resolved to a file path through ImageUtils.getPathFromUri.
     */
    public Uri pickedUri;
    /**
     * Bottom-panel sections switched by the ClickActions showStep handlers, one visible at a time:
     * showStepOne shows section4, showStepTwo section1, showStepThree section2, showStepFour
     * section3 and showStepFive section5.
     */
    public LinearLayout section1Layout;
    public LinearLayout section2Layout;
    public LinearLayout section3Layout;
    public LinearLayout section4Layout;
    public LinearLayout section5Layout;

    /**
     * Birthday listener kept as a field so onBirthdayClick can fetch it through
     * getBirthdayListener; it stores the picked date in its own fields and then writes the
     * formatted result into userData.
     */
    public DatePickerDialog.OnDateSetListener mBirthdayDateListener = new DatePickerDialog.OnDateSetListener() {
        public int year;
        public int month;
        public int day;

        // Builds a Date from the stored fields, formats it with DateUtils and stores the text as
        // the birthday; requireNonNull throws if userData is empty, which initViewModel prevents
        // by setting a fresh ABCObj.
        public final void updateBirthday() {
            Date date = DateUtils.createDate(year, month, day);
            String birthday = DateUtils.formatDate(date);
            Objects.requireNonNull(viewModel.userData.get()).setBirthday(birthday);
            // Without notifyChange the bound birthday view would keep showing the old text.
            viewModel.userData.get().notifyChange();
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            this.year = year;
            // DatePicker months are 0-based, so picking the third month arrives as 2 and is stored
            // as 3; createDate therefore gets a 1-based month, the same convention as the
            // createDate(1960, 1, 1) lower bound in onBirthdayClick.
            this.month = month + 1;
            this.day = day;
            updateBirthday();
        }
    };

    /**
     * Pull-to-refresh reloads nothing: the listener just stops the spinner again.
     */
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * These static helpers forward to the instance so that ClickActions and the worker threads can
     * reach it through ABCActivity.this.
     */
    public static void goBackStepFrom(ABCActivity activity) {
        activity.goBackStep();
    }

    public static DatePickerDialog.OnDateSetListener getBirthdayListener(ABCActivity activity) {
        return activity.mBirthdayDateListener;
    }

    public static void showAddressSelectorFrom(ABCActivity activity, CLinearLayout view, boolean isWork) {
        activity.showAddressSelector(view, isWork);
    }

    public static boolean checkPermissionsFrom(ABCActivity activity) {
        return activity.checkPermissions();
    }

    public static void launchCameraFrom(ABCActivity activity, int position) {
        activity.launchCameraForSlot(position);
    }

    /**
     * Used from the photo worker threads to post their result back to the main thread.
     */
    public static Handler getHandlerOf(ABCActivity activity) {
        return activity.handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_abc;
    }

    /**
     * Returning true leads to the inherited binding that initViewModel casts to
     * ABCActivityBinding.
     */
    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        // The base class setup runs first; the view lookups below must finish before initData,
        // because initData and its observers use refreshLayout, backButton and the step layouts.
        super.initView();

        Window window = getWindow();
        window.setStatusBarColor(getColor(R.color.c));

        rootLayout = findViewById(R.id.v);
        scrollView = findViewById(R.id.nsv);
        tabContainer = findViewById(R.id.vtp);
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.refreshLayout);
        stepImage = findViewById(R.id.p1);
        imagesLayout = findViewById(R.id.images);
        stepFiveLayout = findViewById(R.id.l_e);
        stepOneLayout = findViewById(R.id.l_a);
        stepZeroLayout = findViewById(R.id.l_d);
        stepTwoLayout = findViewById(R.id.l_b);
        stepFourLayout = findViewById(R.id.l_c);
        frontImage = findViewById(R.id.i1);
        backImage = findViewById(R.id.i2);
        frontTagText = findViewById(R.id.tag1);
        backTagText = findViewById(R.id.tag2);
        section1Layout = findViewById(R.id.abcc1);
        section2Layout = findViewById(R.id.abcc2);
        section3Layout = findViewById(R.id.abcc3);
        section4Layout = findViewById(R.id.abcc4);
        section5Layout = findViewById(R.id.abcc5);

        bottomPanel = findViewById(R.id.l_abc_c);
        // The bottom panel starts hidden and appears only after one of the showStep handlers in
        // ClickActions runs.
        bottomPanel.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The view model must exist before anything below, since the refresh, back button and step
        // selection all go through it.
        super.initData();

        // Registers all observers and sets the step to 0; the step chosen below replaces that
        // value.
        initViewModel();
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.c));
        // The method reference only stops the spinner, matching stopRefreshing above.
        refreshLayout.setOnRefreshListener(this::stopRefreshing);
        // The on-screen back arrow behaves like the hardware back key: one step back, or finish at
        // step 0.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackStep();
            }
        });

        // Resumes at the first step whose flag is false, checked in the order d, a, b, c, e for
        // steps 0 to 4; for example with d and a true and b false the form opens at step 2, and
        // with all five true it opens at step 0.
        if (!MyApp.prefs.getBoolean("d", false)) {
            viewModel.stepEvent.setValue(0);
        } else if (!MyApp.prefs.getBoolean("a", false)) {
            viewModel.stepEvent.setValue(1);
        } else if (!MyApp.prefs.getBoolean("b", false)) {
            viewModel.stepEvent.setValue(2);
        } else if (!MyApp.prefs.getBoolean("c", false)) {
            viewModel.stepEvent.setValue(3);
        } else if (!MyApp.prefs.getBoolean("e", false)) {
            viewModel.stepEvent.setValue(4);
        } else {
            viewModel.stepEvent.setValue(0);
        }

        // Loads the photo data for step 4 ahead of time, as showStep(4) also does when that step's
        // flag is set.
        viewModel.loadUserImage();

        // Fills dropdownData; until it arrives, the dropdown and address handlers in ClickActions
        // return without showing anything.
        viewModel.loadDropdowns();

        getIntent().getStringExtra("from");
    }

    @Override
    @SuppressLint("Range")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contact results are handled before the switch and always return, so they never reach the
        // photo branches.
        if (requestCode == 48 || requestCode == 96) {
            try {
                // No result Intent means nothing was picked, so the referee number stays as it
                // was.
                if (data == null) {
                    return;
                }
                Uri contactData = data.getData();
                ContentResolver cr = getContentResolver();
                // Queries the picked phone row for its name and number; a null data URI skips the
                // query and ends the method.
                Cursor cursor = contactData != null
                        ? cr.query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)
                        : null;
                if (cursor == null) {
                    return;
                }
                String contactNumber = null;
                // If the cursor yields several rows, the number from the last row is the one kept.
                while (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                if (contactNumber != null) {
                    // The three replacements leave only digits, so a number shown as +12 345-678
                    // 90 ends up stored as 1234567890.
                    contactNumber = contactNumber.replaceAll("-", " ");
                    contactNumber = contactNumber.replaceAll(" ", "");
                    contactNumber = contactNumber.replaceAll("[^\\d]+", "");
                }
                // Request code 48 comes from onReferee1ContactClick and fills referee 1; 96 comes
                // from onReferee2ContactClick and fills referee 2.
                if (requestCode == 48) {
                    viewModel.userData.get().setReferee1Mobile(contactNumber);
                } else {
                    viewModel.userData.get().setReferee2Mobile(contactNumber);
                }
                // notifyChange makes the bound referee fields show the new number.
                viewModel.userData.get().notifyChange();
            } catch (Exception e) {
            }
            // Stops here so a contact result never falls into the photo switch below.
            return;
        }
        switch (requestCode) {
            // Gallery result for either slot: the path is resolved on the main thread, then
            // compression runs on a worker thread while the loading spinner shows.
            case requestFrontPick:
            case requestBackPick: {
                try {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        pickedUri = data.getData();
                        pickedPath = ImageUtils.getPathFromUri(ABCActivity.this, pickedUri);
                        // Exceptions from path resolution or file creation land in the catch
                        // below, so nothing is shown and the spinner never starts.
                        pickedFile = new File(pickedPath);
                        showLoading();
                        // Compression is done off the main thread; the requestCode sent back tells
                        // handleMessage whether to fill the front or the back slot.
                        new Thread() {
                            @Override
                            public void run() {
                                pickedFile = ImageUtils.compressImageFile(pickedFile, photoPath);
                                // The preview bitmap is decoded from the original picked path, not
                                // from the compressed file produced on the line above.
                                pickedBitmap = ImageUtils.compressImageToBitmap(new File(pickedPath), photoPath);
                                getHandlerOf(ABCActivity.this).sendEmptyMessage(requestCode);
                            }
                        }.start();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case requestFrontCamera:
            case requestBackCamera: {
                // Camera result for either slot; on a non-OK result the method just returns and
                // the slot keeps its previous photo.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Null when external storage was not mounted on the first launchCamera
                        // call, so there is no output file to read.
                        if (cameraOutputFile == null) {
                            return;
                        }
                        // cameraPath is copied before the worker thread starts, because the thread
                        // rebuilds the bitmap from this path after cameraFile has been replaced.
                        cameraPath = cameraOutputFile.toString();
                        cameraFile = new File(cameraPath);
                        showLoading();
                        // Same worker-thread pattern as the gallery branch, with the camera fields
                        // and the camera request code.
                        new Thread() {
                            @Override
                            public void run() {
                                cameraFile = ImageUtils.compressImageFile(cameraFile, photoPath);
                                cameraBitmap = ImageUtils.compressImageToBitmap(new File(cameraPath), photoPath);
                                getHandlerOf(ABCActivity.this).sendEmptyMessage(requestCode);
                            }
                        }.start();
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key is taken over; key repeats fall through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBackStep();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves stepEvent one step down, 4 to 3 through 1 to 0, and finishes the activity at 0; any
     * other value matches no branch and leaves the step unchanged. initViewModel sets a value
     * first, so getValue has something to unbox here.
     */
    public final void goBackStep() {
        if (viewModel.stepEvent.getValue() == 4) {
            viewModel.stepEvent.setValue(3);
        } else if (viewModel.stepEvent.getValue() == 3) {
            viewModel.stepEvent.setValue(2);
        } else if (viewModel.stepEvent.getValue() == 2) {
            viewModel.stepEvent.setValue(1);
        } else if (viewModel.stepEvent.getValue() == 1) {
            viewModel.stepEvent.setValue(0);
        } else if (viewModel.stepEvent.getValue() == 0) {
            finish();
        }
    }

    /**
     * Observer target for the view model's errorMessage; it shows the text as a toast, as
     * toastMessage does directly.
     */
    public void showMessage(String message) {
        showToastText(message);
    }

    /**
     * The emitted value is not checked: any emission of finished, true or false, closes the
     * activity.
     */
    private void onFinishSignal(Boolean finished) {
        finish();
    }

    /**
     * Shows the loading indicator and blocks pull-to-refresh.
     */
    public void showLoading() {
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(true);
    }

    /**
     * Hides the loading indicator and re-enables pull-to-refresh.
     */
    public void hideLoading() {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Bridges the view model's loading LiveData to the spinner helpers above.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Returns true when every permission in requiredPermissions is granted; otherwise it requests
     * the missing ones with code 1010 and returns false before the user answers, so the camera is
     * not launched on that tap.
     */
    public final boolean checkPermissions() {
        missingPermissions.clear();
        for (int i = 0; i < requiredPermissions.length; i++) {
            String permission = requiredPermissions[i];
            int ret = ContextCompat.checkSelfPermission(this, permission);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(requiredPermissions[i]);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // Request the permissions that are still missing
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1010);
            return false;
        }
        return true;
    }

    /**
     * Position 0 maps to the front request code; any other position maps to the back one.
     */
    public final void launchCameraForSlot(int position) {
        launchCamera(position == 0 ? requestFrontCamera : requestBackCamera);
    }

    /**
     * Prepares two locations: photoPath in a cache subfolder, passed to ImageUtils as the
     * compression target, and cameraOutputFile in the external pictures directory, where the
     * camera app writes the full image.
     */
    public final void launchCamera(int requestCode) {
        File dir = new File(getApplicationContext().getCacheDir().getAbsolutePath() + "/pamojaloan/");
        // The name is the current time in milliseconds plus .jpg, so each launch gets a new path.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!file.exists()) {
            // Only the parent folder is created here; the .jpg file itself is not written by this
            // method.
            file.getParentFile().mkdirs();
        }
        photoPath = file.getPath();

        // When external storage is not mounted, cameraOutputFile keeps whatever it held before
        // this call.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cameraOutputFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, file URIs may not be passed to other apps, so a FileProvider content
        // URI is used, with flags that let the camera app write to it and read it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.quabetra.ja.loan.tz.fileprovider", cameraOutputFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoUri = Uri.fromFile(cameraOutputFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The result comes back to onActivityResult under the same front or back request code.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Steps 0 to 4 share one pattern: show that step's layout, hide the others, set the header
     * image and scroll to the top; then, if the step's flag is set, lock the form and load the
     * saved data, otherwise unlock it. Any other step value shows the completion popup instead.
     */
    public final void showStep(int step) {
        if (step == 0) {
            tabContainer.setVisibility(View.GONE);
            stepImage.setImageResource(R.mipmap.p1);
            stepZeroLayout.setVisibility(View.VISIBLE);
            stepOneLayout.setVisibility(View.GONE);
            stepTwoLayout.setVisibility(View.GONE);
            stepFourLayout.setVisibility(View.GONE);
            stepFiveLayout.setVisibility(View.GONE);
            scrollView.scrollTo(0, 0);
            // Flag d locks step 0 and loads the profile info; flags a, b, c and e do the same for
            // steps 1 to 4, the same keys initData uses to pick the resume step.
            if (MyApp.prefs.getBoolean("d", false)) {
                viewModel.userData.get().setEditable(false);
                viewModel.loadProfileInfo();
                return;
            } else {
                // notifyChange is called here but not in the locked branch, where the load call is
                // left to refresh the bound data.
                viewModel.userData.get().setEditable(true);
                viewModel.userData.get().notifyChange();
                return;
            }
        } else if (step == 1) {
            tabContainer.setVisibility(View.GONE);
            stepImage.setImageResource(R.mipmap.p2);
            stepOneLayout.setVisibility(View.VISIBLE);
            stepTwoLayout.setVisibility(View.GONE);
            stepFourLayout.setVisibility(View.GONE);
            stepZeroLayout.setVisibility(View.GONE);
            stepFiveLayout.setVisibility(View.GONE);
            scrollView.scrollTo(0, 0);
            if (MyApp.prefs.getBoolean("a", false)) {
                viewModel.userData.get().setEditable(false);
                viewModel.loadBasicInfo();
                return;
            } else {
                viewModel.userData.get().setEditable(true);
                viewModel.userData.get().notifyChange();
                return;
            }
        } else if (step == 2) {
            tabContainer.setVisibility(View.GONE);
            stepImage.setImageResource(R.mipmap.p3);
            stepOneLayout.setVisibility(View.GONE);
            stepTwoLayout.setVisibility(View.VISIBLE);
            stepFourLayout.setVisibility(View.GONE);
            stepZeroLayout.setVisibility(View.GONE);
            stepFiveLayout.setVisibility(View.GONE);
            scrollView.scrollTo(0, 0);
            if (MyApp.prefs.getBoolean("b", false)) {
                viewModel.userData.get().setEditable(false);
                viewModel.loadEmploymentInfo();
                return;
            } else {
                viewModel.userData.get().setEditable(true);
                viewModel.userData.get().notifyChange();
                return;
            }
        } else if (step == 3) {
            tabContainer.setVisibility(View.GONE);
            stepImage.setImageResource(R.mipmap.p4);
            stepOneLayout.setVisibility(View.GONE);
            stepTwoLayout.setVisibility(View.GONE);
            stepFourLayout.setVisibility(View.VISIBLE);
            stepZeroLayout.setVisibility(View.GONE);
            stepFiveLayout.setVisibility(View.GONE);
            // Entering step 3 clears any photos chosen earlier, so they have to be taken again
            // after moving on to step 4.
            viewModel.frontPhoto = null;
            viewModel.backPhoto = null;
            scrollView.scrollTo(0, 0);
            if (MyApp.prefs.getBoolean("c", false)) {
                viewModel.userData.get().setEditable(false);
                viewModel.loadRefereeInfo();
                return;
            } else {
                viewModel.userData.get().setEditable(true);
                viewModel.userData.get().notifyChange();
                return;
            }
        } else if (step == 4) {
            tabContainer.setVisibility(View.GONE);
            stepImage.setImageResource(R.mipmap.p4);
            stepOneLayout.setVisibility(View.GONE);
            stepTwoLayout.setVisibility(View.GONE);
            stepFourLayout.setVisibility(View.GONE);
            stepZeroLayout.setVisibility(View.GONE);
            stepFiveLayout.setVisibility(View.VISIBLE);
            // Step 4 clears the photo files, restores the placeholder images and hides both tags,
            // so the slots look empty each time the step is entered.
            viewModel.frontPhoto = null;
            viewModel.backPhoto = null;
            frontImage.setImageResource(R.mipmap.ic);
            backImage.setImageResource(R.mipmap.ih);
            frontTagText.setVisibility(View.GONE);
            backTagText.setVisibility(View.GONE);
            scrollView.scrollTo(0, 0);

            if (MyApp.prefs.getBoolean("e", false)) {
                viewModel.userData.get().setEditable(false);
                viewModel.loadUserImage();
                return;
            } else {
                viewModel.userData.get().setEditable(true);
                viewModel.userData.get().notifyChange();
                return;
            }
        } else {
            // Reached for any step outside 0 to 4; the popup's button opens the profile screen
            // through startProfileActivity.
            View popView = View.inflate(this, R.layout.v_abc, null);
            TextView okButton = popView.findViewById(R.id.t_tb);
            okButton.setOnClickListener((v) -> {
                startProfileActivity(v);
            });
            try {
                // post defers the popup until the current message has been handled;
                // showCenterPopup also checks isFinishing before showing it.
                findViewById(R.id.v).post(() -> showCenterPopup(popView));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The phone data type makes the picker return a single phone row, which onActivityResult
     * queries for its number; if no app can handle the pick, the exception is caught and nothing
     * happens.
     */
    public final void pickPhoneContact(int requestCode) {
        try {
            Intent contactIntent = new Intent();
            contactIntent.setAction("android.intent.action.PICK");
            contactIntent.addCategory("android.intent.category.DEFAULT");
            contactIntent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(contactIntent, requestCode);
        } catch (ActivityNotFoundException e) {
        }
    }


    public final void setImagesVisible(int imageOnOff) {
        // Only the value 1 shows the photo container; any other value hides it and sets
        // imagesEnabled to false.
        imagesEnabled = imageOnOff == 1;
        if (imagesEnabled) {
            imagesLayout.setVisibility(View.VISIBLE);
        } else {
            imagesLayout.setVisibility(View.GONE);
        }
    }


    public final void initViewModel() {
        // Calling the factory's create directly builds a new instance each time, not one kept in
        // the activity's ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(LoanFormViewModel.class);
        // All observers use this activity as lifecycle owner, so they stop with it.
        viewModel.loading.observe(this, loading -> onLoadingChanged(loading));
        viewModel.errorMessage.observe(this, message -> showMessage(message));
        viewModel.toastMessage.observe(this, message -> showToastText(message));
        viewModel.finished.observe(this, finished -> {
            onFinishSignal(finished);
        });
        // Every step change goes through showStep; the stepEvent.setValue(...) calls elsewhere drive
        // the whole page flow.
        viewModel.stepEvent.observe(this, step -> showStep(step));
        // Toggles the photo container and imagesEnabled whenever imageOnOff emits.
        viewModel.imageOnOff.observe(this, state -> setImagesVisible(state));
        abcBinding = (ABCActivityBinding) binding;
        // A fresh ABCObj has to be in userData before the binding and the click handlers use
        // userData.get().
        viewModel.userData.set(new ABCObj());
        abcBinding.setList(viewModel.userData);
        // The layout's click expressions call the ClickActions methods, which is why each takes a
        // View.
        abcBinding.setHandler(new ClickActions());
        // Starts at step 0; initData then sets the step it resumes from.
        viewModel.stepEvent.setValue(0);
    }


    /**
     * requestCode (48 or 96) goes on to the contact picker; onActivityResult uses it to choose the
     * referee. When the permission is missing, only the request with code 100 is made and the user
     * must tap again.
     */
    public void launchContactPicker(int requestCode) {
        int contactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        if (contactsPermission != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.READ_CONTACTS};
            ActivityCompat.requestPermissions(this, permissions, 100);
        } else {
            pickPhoneContact(requestCode);
        }
    }

    /**
     * Dismisses the popup first, then opens the profile screen with refresh set to true; this
     * activity stays open.
     */
    private void startProfileActivity(View v) {
        PopupUtils.dismiss();
        Intent proIntent = new Intent(this, ProActivity.class);
        proIntent.putExtra("refresh", true);
        startActivity(proIntent);
    }

    /**
     * Most dropdown handlers follow one pattern: hide the keyboard, return if dropdownData is not
     * loaded, show the list; the selection callback stores the row index on the CLinearLayout so
     * reopening highlights it, writes the entry's text and key into userData, calls notifyChange
     * and closes the popup.
     */
    public class ClickActions {

        public void onEmploymentAddressClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            // true selects the employment state and LGA fields; onResidentialAddressClick passes
            // false for the residential ones.
            showAddressSelectorFrom(ABCActivity.this, (CLinearLayout) view, true);
        }

        public void onReferee1ContactClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            // Code 48 is how onActivityResult knows to fill referee 1 with the picked number.
            launchContactPicker(48);
        }

        public void onReferee2ContactClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            launchContactPicker(96);
        }

        public void onResidentialAddressClick(View v) {
            DisplayUtils.hideKeyboard(rootLayout);
            showAddressSelectorFrom(ABCActivity.this, (CLinearLayout) v, false);
        }

        /**
         * Takes the front photo with the camera.
         */
        public void onFrontPhotoClick(View v) {
            DisplayUtils.hideKeyboard(rootLayout);
            // Launches only when the camera permission is already granted; otherwise a request is
            // made and the user has to tap again.
            boolean hasPermissions = checkPermissionsFrom(ABCActivity.this);
            if (hasPermissions) {
                // Slot 0 maps to the front camera request code in launchCameraForSlot.
                launchCameraFrom(ABCActivity.this, 0);
            }
        }

        /**
         * Takes the back photo with the camera.
         */
        public void onBackPhotoClick(View v) {
            DisplayUtils.hideKeyboard(rootLayout);
            boolean hasPermissions = checkPermissionsFrom(ABCActivity.this);
            if (hasPermissions) {
                // Slot 1 maps to the back camera request code.
                launchCameraFrom(ABCActivity.this, 1);
            }
        }

        /**
         * Choose birthday.
         */
        public void onBirthdayClick(View v) {
            DisplayUtils.hideKeyboard(rootLayout);
            // Initial values use DatePicker's 0-based month, so month index 0 is the first month.
            DatePickerDialog dialog = new DatePickerDialog(ABCActivity.this,
                    AlertDialog.THEME_HOLO_LIGHT, getBirthdayListener(ABCActivity.this), 1992, 0, 1);
            DatePicker dp = dialog.getDatePicker();
            Date currentTime = new Date();
            Date startTime = DateUtils.createDate(1960, 1, 1);
            // The range runs from the createDate lower bound up to now, so no future birthday can
            // be picked.
            dp.setMaxDate(currentTime.getTime());
            dp.setMinDate(startTime.getTime());
            dialog.show();
        }

        public void onCardTypeClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            // The callback receives the row index into the same card-type list shown in the popup.
            showSelectionList(viewModel.dropdownData.getMultiDictMap().getCardType(), (CLinearLayout) view, (parent, v, position1, id1) -> {
                onCardTypeSelected(view, parent, v, position1, id1);
            });
        }

        private void onCardTypeSelected(View view, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            // Text and key come from the same list entry, so the shown label and the stored code
            // stay paired.
            viewModel.userData.get().setCardTypeText(viewModel.dropdownData.getMultiDictMap().getCardType().get(position1).getVal());
            viewModel.userData.get().setCardType(viewModel.dropdownData.getMultiDictMap().getCardType().get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onEduClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            showSelectionList(viewModel.dropdownData.getMultiDictMap().getEdu(), (CLinearLayout) view, (parent, v, position1, id1) -> onEduSelected(view, parent, v, position1, id1));
        }

        private void onEduSelected(View view, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setEduLevelText(viewModel.dropdownData.getMultiDictMap().getEdu().get(position1).getVal());
            viewModel.userData.get().setEduLevel(viewModel.dropdownData.getMultiDictMap().getEdu().get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onEmploymentClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            showSelectionList(viewModel.dropdownData.getMultiDictMap().getEmployment(), (CLinearLayout) view, (parent, v, position1, id1) -> onEmploymentSelected(view, parent, v, position1, id1));
        }

        private void onEmploymentSelected(View view, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setEmploymentDetailsText(viewModel.dropdownData.getMultiDictMap().getEmployment().get(position1).getVal());
            viewModel.userData.get().setEmploymentDetails(viewModel.dropdownData.getMultiDictMap().getEmployment().get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onGenderClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            // The gender list is built locally with keys 1 and 2 instead of coming from
            // dropdownData, so it works before the dropdowns load.
            List<DLObj.ListBean> list = new ArrayList<>();
            list.add(new DLObj.ListBean("1", getString(R.string.male)));
            list.add(new DLObj.ListBean("2", getString(R.string.female)));
            showSelectionList(list, (CLinearLayout) view, (parent, v, position1, id1) -> onGenderSelected(view, list, parent, v, position1, id1));
        }

        private void onGenderSelected(View view, List<DLObj.ListBean> list, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setGenderText(list.get(position1).getVal());
            // The key is parsed to int: picking the second row stores gender 2.
            viewModel.userData.get().setGender(Integer.parseInt(list.get(position1).getKey()));
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onSalaryClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            showSelectionList(viewModel.dropdownData.getMultiDictMap().getSalary(), (CLinearLayout) view, (parent, v, position1, id1) -> onSalarySelected(view, parent, v, position1, id1));
        }

        private void onSalarySelected(View view, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setSalaryText(viewModel.dropdownData.getMultiDictMap().getSalary().get(position1).getVal());
            viewModel.userData.get().setSalary(viewModel.dropdownData.getMultiDictMap().getSalary().get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onMaritalClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            showSelectionList(viewModel.dropdownData.getMultiDictMap().getMarital(), (CLinearLayout) view, (parent, v, position1, id1) -> onMaritalSelected(view, parent, v, position1, id1));
        }

        private void onMaritalSelected(View view, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setMaritalStatusText(viewModel.dropdownData.getMultiDictMap().getMarital().get(position1).getVal());
            viewModel.userData.get().setMaritalStatus(viewModel.dropdownData.getMultiDictMap().getMarital().get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onOccupationClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            showSelectionList(viewModel.dropdownData.getMultiDictMap().getOccupation(), (CLinearLayout) view, (parent, v, position1, id1) -> onOccupationSelected(view, parent, v, position1, id1));
        }

        private void onOccupationSelected(View view, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setOccupationText(viewModel.dropdownData.getMultiDictMap().getOccupation().get(position1).getVal());
            viewModel.userData.get().setOccupation(viewModel.dropdownData.getMultiDictMap().getOccupation().get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onOutstandingLoanClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            // Also built locally, with keys 0 and 1; picking the first row stores 0 as the
            // outstanding-loan value.
            List<DLObj.ListBean> loanOptions = new ArrayList<>();
            loanOptions.add(new DLObj.ListBean("0", getString(R.string.no)));
            loanOptions.add(new DLObj.ListBean("1", getString(R.string.yes)));
            showSelectionList(loanOptions, (CLinearLayout) view, (parent, v, position1, id1) -> onOutstandingLoanSelected(view, loanOptions, parent, v, position1, id1));
        }

        private void onOutstandingLoanSelected(View view, List<DLObj.ListBean> loanOptions, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setHaoulText(loanOptions.get(position1).getVal());
            viewModel.userData.get().setHasOutstandingLoan(Integer.parseInt(loanOptions.get(position1).getKey()));
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onSalaryDayClick(View view) {
            CLinearLayout clinearLayout = (CLinearLayout) view;
            DisplayUtils.hideKeyboard(rootLayout);
            List<DLObj.ListBean> daysList = new ArrayList<>();
            // Builds 31 entries, each made from i + 1, so the entry at position 14 was built from
            // 15.
            for (int i = 0; i < 31; i++) {
                daysList.add(new DLObj.ListBean("" + (i + 1)));
            }
            ValueListAdapter daysAdapter = new ValueListAdapter(ABCActivity.this, daysList);
            GridLayoutManager gm;
            // Seven columns lay the 31 entries out in four full rows of 7 plus a fifth row of 3.
            gm = new GridLayoutManager(ABCActivity.this, 7, RecyclerView.VERTICAL, false);
            View popView = View.inflate(ABCActivity.this, R.layout.v_text, null);
            RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(gm);
            daysAdapter.setOnItemClickListener((parent, v, position1, id1) -> {
                onSalaryDaySelected(clinearLayout, daysList, parent, v, position1, id1);
            });
            recyclerView.setAdapter(daysAdapter);
            // A select id of -1 means nothing has been chosen yet, so no row is highlighted.
            if (clinearLayout.getSelectId() != -1) {
                daysAdapter.setSelectedPosition(clinearLayout.getSelectId());
                daysAdapter.notifyDataSetChanged();
            }
            try {
                // The popup is queued on rootLayout and shown by showCalendarPopup, which skips it
                // if the activity is finishing.
                rootLayout.post(() -> showCalendarPopup(popView));
            } catch (Exception ignored) {
            }
        }

        private void showCalendarPopup(View view) {
            // A finishing activity gets no popup; any exception from showing it is swallowed.
            if (isFinishing()) {
                return;
            }
            try {
                PopupUtils.showPopup(ABCActivity.this, PopupUtils.popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.TRANSPARENT), -1, view, rootLayout, Gravity.BOTTOM,
                        null, 0, 0, new PopupUtils.PopupListener() {
                            @Override
                            public void onDismiss() {

                            }
                        }, true, true);
            } catch (Exception ignored) {
            }
        }

        private void onSalaryDaySelected(CLinearLayout clinearLayout, List<DLObj.ListBean> daysList, AdapterView<?> parent, View v, int position1, long id1) {
            clinearLayout.setSelectId(position1);
            // Stores the getVal of the chosen entry; the row index is also kept on the layout so
            // reopening the grid highlights the same day.
            viewModel.userData.get().setSalaryDay(daysList.get(position1).getVal());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onReferee1RelationClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            // Referee 1 chooses from relationship1 alone; referees 2 to 4 choose from a combined
            // list.
            showSelectionList(viewModel.dropdownData.getMultiDictMap().getRelationship1(), (CLinearLayout) view, (parent, v, position1, id1) -> onReferee1RelationSelected(view, parent, v, position1, id1));
        }

        private void onReferee1RelationSelected(View view, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setReferee1RelationshipText(viewModel.dropdownData.getMultiDictMap().getRelationship1().get(position1).getVal());
            viewModel.userData.get().setReferee1Relationship(viewModel.dropdownData.getMultiDictMap().getRelationship1().get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onReferee2RelationClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            List<DLObj.ListBean> list = new ArrayList<>();
            // The list is relationship1 followed by relationship2, so indexes refer to the
            // combined list: with 3 entries in relationship1, position 3 is the first
            // relationship2 entry.
            list.addAll(viewModel.dropdownData.getMultiDictMap().getRelationship1());
            list.addAll(viewModel.dropdownData.getMultiDictMap().getRelationship2());
            showSelectionList(list, (CLinearLayout) view, (parent, v, position1, id1) -> onReferee2RelationSelected(view, list, parent, v, position1, id1));
        }

        private void onReferee2RelationSelected(View view, List<DLObj.ListBean> list, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            // The key and text are read from the combined list built in onReferee2RelationClick,
            // which the lambda captured.
            viewModel.userData.get().setReferee2RelationshipText(list.get(position1).getVal());
            viewModel.userData.get().setReferee2Relationship(list.get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onReferee3RelationClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            List<DLObj.ListBean> list = new ArrayList<>();
            list.addAll(viewModel.dropdownData.getMultiDictMap().getRelationship1());
            list.addAll(viewModel.dropdownData.getMultiDictMap().getRelationship2());
            showSelectionList(list, (CLinearLayout) view, (parent, v, position1, id1) -> onReferee3RelationSelected(view, list, parent, v, position1, id1));
        }

        private void onReferee3RelationSelected(View view, List<DLObj.ListBean> list, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setReferee3RelationshipText(list.get(position1).getVal());
            viewModel.userData.get().setReferee3Relationship(list.get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        public void onReferee4RelationClick(View view) {
            DisplayUtils.hideKeyboard(rootLayout);
            if (viewModel.dropdownData == null) {
                return;
            }
            List<DLObj.ListBean> list = new ArrayList<>();
            list.addAll(viewModel.dropdownData.getMultiDictMap().getRelationship1());
            list.addAll(viewModel.dropdownData.getMultiDictMap().getRelationship2());
            showSelectionList(list, (CLinearLayout) view, (parent, v, position1, id1) -> onReferee4RelationSelected(view, list, parent, v, position1, id1));
        }

        private void onReferee4RelationSelected(View view, List<DLObj.ListBean> list, AdapterView<?> parent, View v, int position1, long id1) {
            ((CLinearLayout) view).setSelectId(position1);
            viewModel.userData.get().setReferee4RelationshipText(list.get(position1).getVal());
            viewModel.userData.get().setReferee4Relationship(list.get(position1).getKey());
            viewModel.userData.get().notifyChange();
            PopupUtils.dismiss();
        }

        // Editable steps that are edited, or still empty, get submitted; otherwise the flow moves on
        public void onNextStep(View view) {
            bottomPanel.setVisibility(View.GONE);
            if (viewModel.stepEvent.getValue() == 0) {
                // Inside the first conjunct isEditable is already true, so the test comes down to
                // editable and either edited or isNull; in that case the step is submitted, with
                // setCheck set first, and this method returns without moving the step.
                if (viewModel.userData.get().isEditable() && (viewModel.userData.get().isEdit() || !viewModel.userData.get().isEditable() || viewModel.userData.get().isNull())) {
                    viewModel.userData.get().setCheck(true);
                    viewModel.userData.get().notifyChange();
                    viewModel.submitProfileInfo();
                    return;
                } else {
                    // A locked step, or an editable one that is unchanged and not empty, moves
                    // straight on to step 1.
                    viewModel.stepEvent.setValue(1);
                }
            } else if (viewModel.stepEvent.getValue() == 1) {
                if (viewModel.userData.get().isEditable() && (viewModel.userData.get().isEdit() || !viewModel.userData.get().isEditable() || viewModel.userData.get().isNull())) {
                    viewModel.userData.get().setCheck(true);
                    viewModel.userData.get().notifyChange();
                    viewModel.submitContactInfo();
                    return;
                } else {
                    viewModel.stepEvent.setValue(2);
                }
            } else if (viewModel.stepEvent.getValue() == 2) {
                if (viewModel.userData.get().isEditable() && (viewModel.userData.get().isEdit() || !viewModel.userData.get().isEditable() || viewModel.userData.get().isNull())) {
                    viewModel.userData.get().setCheck(true);
                    viewModel.userData.get().notifyChange();
                    viewModel.submitEmploymentInfo();
                    return;
                } else {
                    viewModel.stepEvent.setValue(3);
                }
            } else if (viewModel.stepEvent.getValue() == 3) {
                if (viewModel.userData.get().isEditable() && (viewModel.userData.get().isEdit() || !viewModel.userData.get().isEditable() || viewModel.userData.get().isNull())) {
                    viewModel.userData.get().setCheck(true);
                    viewModel.userData.get().notifyChange();
                    viewModel.submitRefereeInfo();
                    return;
                } else {
                    viewModel.stepEvent.setValue(4);
                }
            } else if (viewModel.stepEvent.getValue() == 4) {
                if (viewModel.userData.get().isEditable() && (viewModel.userData.get().isEdit() || !viewModel.userData.get().isEditable() || viewModel.userData.get().isNull())) {
                    viewModel.userData.get().setCheck(true);
                    viewModel.userData.get().notifyChange();
                    // Step 4 sends imagesEnabled along, so the view model knows whether the photo
                    // slots were shown.
                    viewModel.submitNationalId(imagesEnabled);
                    return;
                } else {
                    // With flag ca set the activity just finishes; otherwise the profile screen
                    // opens with refresh set to true.
                    if (MyApp.prefs.getBoolean("ca", false)) {
                        finish();
                    } else {
                        Intent proIntent = new Intent(ABCActivity.this, ProActivity.class);
                        proIntent.putExtra("refresh", true);
                        startActivity(proIntent);
                    }
                }
            } else if (viewModel.stepEvent.getValue() == 5) {
                if (MyApp.prefs.getBoolean("ca", false)) {
                    finish();
                } else {
                    Intent proIntent = new Intent(ABCActivity.this, ProActivity.class);
                    proIntent.putExtra("refresh", true);
                    startActivity(proIntent);
                }
            }
        }

        public void showStepOne(View view) {
            // At step 0 a locked step, or an editable one that is unchanged and not empty, skips
            // the panel and moves to step 1; in every other case the bottom panel opens on
            // section4.
            if (viewModel.stepEvent.getValue() == 0) {
                if (!viewModel.userData.get().isEditable()) {
                    viewModel.stepEvent.setValue(1);
                    return;
                } else if ((!viewModel.userData.get().isEdit()) && viewModel.userData.get().isEditable() && !viewModel.userData.get().isNull()) {
                    viewModel.stepEvent.setValue(1);
                    return;
                }
            }
            // notifyChange here goes to the ObservableField itself rather than to the ABCObj
            // inside it.
            viewModel.userData.notifyChange();
            bottomPanel.setVisibility(View.VISIBLE);
            section4Layout.setVisibility(View.VISIBLE);
            section1Layout.setVisibility(View.GONE);
            section2Layout.setVisibility(View.GONE);
            section3Layout.setVisibility(View.GONE);
            section5Layout.setVisibility(View.GONE);
        }

        public void showStepTwo(View view) {
            // Same rule as showStepOne, checked at step 1: advance to 2 or open the panel on
            // section1.
            if (viewModel.stepEvent.getValue() == 1) {
                if (!viewModel.userData.get().isEditable()) {
                    viewModel.stepEvent.setValue(2);
                    return;
                } else if ((!viewModel.userData.get().isEdit()) && viewModel.userData.get().isEditable() && !viewModel.userData.get().isNull()) {
                    viewModel.stepEvent.setValue(2);
                    return;
                }
            }
            viewModel.userData.notifyChange();
            bottomPanel.setVisibility(View.VISIBLE);
            section4Layout.setVisibility(View.GONE);
            section1Layout.setVisibility(View.VISIBLE);
            section2Layout.setVisibility(View.GONE);
            section3Layout.setVisibility(View.GONE);
            section5Layout.setVisibility(View.GONE);
        }

        public void showStepThree(View view) {
            // Same rule at step 2: advance to 3 or open the panel on section2.
            if (viewModel.stepEvent.getValue() == 2) {
                if (!viewModel.userData.get().isEditable()) {
                    viewModel.stepEvent.setValue(3);
                    return;
                } else if ((!viewModel.userData.get().isEdit()) && viewModel.userData.get().isEditable() && !viewModel.userData.get().isNull()) {
                    viewModel.stepEvent.setValue(3);
                    return;
                }
            }
            viewModel.userData.notifyChange();
            bottomPanel.setVisibility(View.VISIBLE);
            section4Layout.setVisibility(View.GONE);
            section1Layout.setVisibility(View.GONE);
            section2Layout.setVisibility(View.VISIBLE);
            section3Layout.setVisibility(View.GONE);
            section5Layout.setVisibility(View.GONE);
        }

        public void showStepFour(View view) {
            // Same rule at step 3: advance to 4 or open the panel on section3.
            if (viewModel.stepEvent.getValue() == 3) {
                if (!viewModel.userData.get().isEditable()) {
                    viewModel.stepEvent.setValue(4);
                    return;
                } else if ((!viewModel.userData.get().isEdit()) && viewModel.userData.get().isEditable() && !viewModel.userData.get().isNull()) {
                    viewModel.stepEvent.setValue(4);
                    return;
                }
            }
            viewModel.userData.notifyChange();
            bottomPanel.setVisibility(View.VISIBLE);
            section4Layout.setVisibility(View.GONE);
            section1Layout.setVisibility(View.GONE);
            section2Layout.setVisibility(View.GONE);
            section3Layout.setVisibility(View.VISIBLE);
            section5Layout.setVisibility(View.GONE);
        }

        public void showStepFive(View view) {
            if (viewModel.stepEvent.getValue() == 4) {
                // At step 4 the test is the negation of onNextStep's submit test: when nothing
                // needs submitting the flow ends, with finish or the profile screen; otherwise the
                // panel opens on section5.
                if (!(viewModel.userData.get().isEditable() && (viewModel.userData.get().isEdit() || !viewModel.userData.get().isEditable() || viewModel.userData.get().isNull()))) {
                    if (MyApp.prefs.getBoolean("ca", false)) {
                        finish();
                    } else {
                        Intent proIntent = new Intent(ABCActivity.this, ProActivity.class);
                        proIntent.putExtra("refresh", true);
                        startActivity(proIntent);
                    }
                    return;
                }
            }
            viewModel.userData.notifyChange();
            bottomPanel.setVisibility(View.VISIBLE);
            section4Layout.setVisibility(View.GONE);
            section1Layout.setVisibility(View.GONE);
            section2Layout.setVisibility(View.GONE);
            section3Layout.setVisibility(View.GONE);
            section5Layout.setVisibility(View.VISIBLE);
        }

        /**
         * Closes the bottom panel without touching the sections or the step.
         */
        public void hideBottomPanel(View view) {
            bottomPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Two-level picker: the first list shows states, picking one stores it and swaps to the LGA
     * list for that state, and picking an LGA stores it and closes the popup.
     */
    public final void showAddressSelector(CLinearLayout clinearLayout, boolean isWork) {
        View popView = View.inflate(this, R.layout.v_adrs, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView), recyclerView2 = popView.findViewById(R.id.recyclerView2);
        TextView stateTab = popView.findViewById(R.id.tab1), lgaTab = popView.findViewById(R.id.tab2);
        stateTab.setSelected(true);
        lgaTab.setSelected(false);
        // Returns before showing anything when the dropdowns are not loaded, even though the popup
        // view has already been inflated.
        if (viewModel.dropdownData == null || viewModel.dropdownData.getMultiDictMap() == null) {
            return;
        }
        TextOptionAdapter adapter = new TextOptionAdapter(ABCActivity.this, viewModel.dropdownData.getMultiDictMap().getStates());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener((parent, v, position, id) -> {
            onStateSelected(clinearLayout, isWork, recyclerView, stateTab, lgaTab, recyclerView2, parent, v, position, id);
        });
        // The state tab brings the state list back; the LGA tab has no listener, so switching to
        // LGAs happens only by picking a state.
        stateTab.setOnClickListener((v) -> {
            switchAddressTab(stateTab, lgaTab, recyclerView, recyclerView2, v);
        });
        recyclerView.setAdapter(adapter);
        // The select id is set when a state is picked, so reopening highlights the previously
        // chosen state.
        if (clinearLayout.getSelectId() != -1) {
            adapter.setSelectedPosition(clinearLayout.getSelectId());
            adapter.notifyDataSetChanged();
        }

        // show the list view as dropdown
        try {
            rootLayout.post(() -> showAddressPopup(popView));
        } catch (Exception ignored) {
        }
    }

    /**
     * Restores the state list and hides the LGA list; the old LGA adapter stays on recyclerView2
     * until another state is picked and replaces it.
     */
    public static void switchAddressTab(TextView stateTab, TextView lgaTab, RecyclerView rv1, RecyclerView rv2, View v) {
        stateTab.setSelected(true);
        lgaTab.setSelected(false);
        rv1.setVisibility(View.VISIBLE);
        rv2.setVisibility(View.GONE);
    }

    /**
     * Writes the state key and text to the employment or residential fields, then fills the second
     * list with that state's LGAs and switches the tabs.
     */
    private void onStateSelected(CLinearLayout clinearLayout, boolean isWork, RecyclerView recyclerView, TextView stateTab, TextView lgaTab, RecyclerView recyclerView2, AdapterView<?> parent, View v, int position, long id) {
        clinearLayout.setSelectId(position);
        if (isWork) {
            viewModel.userData.get().setEmploymentState(viewModel.dropdownData.getMultiDictMap().getStates().get(position).getKey());
            viewModel.userData.get().setEmploymentStateText(viewModel.dropdownData.getMultiDictMap().getStates().get(position).getVal());
        } else {
            viewModel.userData.get().setResidentialState(viewModel.dropdownData.getMultiDictMap().getStates().get(position).getKey());
            viewModel.userData.get().setResidentialStateText(viewModel.dropdownData.getMultiDictMap().getStates().get(position).getVal());
        }
        viewModel.userData.get().notifyChange();
        recyclerView.setVisibility(View.GONE);
        stateTab.setSelected(false);
        lgaTab.setSelected(true);
        // The LGA map is keyed by state key: picking the state with key K shows the list stored
        // under K.
        List<DLObj.ListBean> data = viewModel.dropdownData.getMultiDictMap().getLga().get(viewModel.dropdownData.getMultiDictMap().getStates().get(position).getKey());
        TextOptionAdapter adapter2 = new TextOptionAdapter(ABCActivity.this, data);
        adapter2.setOnItemClickListener((parent1, v1, position1, id1) -> {
            onLgaSelected(isWork, parent1, v1, position1, id1);
        });
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setVisibility(View.VISIBLE);
        recyclerView2.setAdapter(adapter2);
    }

    /**
     * Looks the LGA list up again with the state key just stored in userData, so position1 indexes
     * the same list the user saw.
     */
    private void onLgaSelected(boolean isWork, AdapterView<?> parent, View v, int position1, long id1) {
        if (isWork) {
            viewModel.userData.get().setEmploymentLga(viewModel.dropdownData.getMultiDictMap().getLga().get(viewModel.userData.get().getEmploymentState()).get(position1).getKey());
            viewModel.userData.get().setEmploymentLgaText(viewModel.dropdownData.getMultiDictMap().getLga().get(viewModel.userData.get().getEmploymentState()).get(position1).getVal());
        } else {
            viewModel.userData.get().setResidentialLga(viewModel.dropdownData.getMultiDictMap().getLga().get(viewModel.userData.get().getResidentialState()).get(position1).getKey());
            viewModel.userData.get().setResidentialLgaText(viewModel.dropdownData.getMultiDictMap().getLga().get(viewModel.userData.get().getResidentialState()).get(position1).getVal());
        }
        viewModel.userData.get().notifyChange();
        PopupUtils.dismiss();
    }

    private void showListPopup(View view) {
        if (isFinishing()) {
            return;
        }
        try {
            PopupUtils.showPopup(ABCActivity.this, PopupUtils.popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.TRANSPARENT), -1, view, rootLayout, Gravity.BOTTOM,
                    null, 0, 0, new PopupUtils.PopupListener() {
                        @Override
                        public void onDismiss() {

                        }
                    }, true, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Width is the screen width minus 50 dp: on a 1080 px screen where 50 dp converts to 150 px,
     * the popup is 930 px wide, centred on rootLayout.
     */
    private void showCenterPopup(View view) {
        if (isFinishing()) {
            return;
        }
        try {
            PopupUtils.showPopup(ABCActivity.this, PopupUtils.popup, DisplayUtils.getScreenWidth(ABCActivity.this) - DisplayUtils.dpToPx(ABCActivity.this, 50.0F), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.TRANSPARENT), -1, view, rootLayout, Gravity.CENTER,
                    null, 0, 0, new PopupUtils.PopupListener() {
                        @Override
                        public void onDismiss() {

                        }
                    }, true, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same bottom-anchored, full-width popup as showListPopup, used for the address picker.
     */
    private void showAddressPopup(View view) {
        if (isFinishing()) {
            return;
        }
        try {
            PopupUtils.showPopup(ABCActivity.this, PopupUtils.popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.TRANSPARENT), -1, view, rootLayout, Gravity.BOTTOM,
                    null, 0, 0, new PopupUtils.PopupListener() {
                        @Override
                        public void onDismiss() {

                        }
                    }, true, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shared by all the dropdown handlers: builds a one-column list of the entries, highlights the
     * layout's saved select id when it is not -1, attaches the caller's click callback and queues
     * the popup on the root view.
     */
    public void showSelectionList(List<DLObj.ListBean> list, CLinearLayout clinearLayout, AdapterView.OnItemClickListener onItemClickListener) {
        TextOptionAdapter adapter = new TextOptionAdapter(ABCActivity.this, list);
        View popView = View.inflate(ABCActivity.this, R.layout.v_text, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ABCActivity.this));
        recyclerView.setAdapter(adapter);
        if (clinearLayout.getSelectId() != -1) {
            adapter.setSelectedPosition(clinearLayout.getSelectId());
            adapter.notifyDataSetChanged();
        }
        // The callback gets the row position, which the callers use as an index into the same list
        // they passed in.
        adapter.setOnItemClickListener(onItemClickListener);
        try {
            findViewById(R.id.v).post(() -> showListPopup(popView));
        } catch (Exception ignored) {
        }
    }
}
