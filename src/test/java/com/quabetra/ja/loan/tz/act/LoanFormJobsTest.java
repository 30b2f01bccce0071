/*
 * Walks ABCActivity's multi-step application form under Robolectric, with StandIn answering its
 * submits. Each test marks earlier steps done by writing the flags d, a, b, c and e to
 * MyApp.prefs, then opens the activity and waits for the view model's data. Fields are reached by
 * position: row and field index into each step container's single child, so these tests follow the
 * layouts' order. Choices go through popup lists that choose lays out itself. Next opens a summary
 * panel whose last child is the confirm button, and confirm submits the step, stores its flag and
 * shows the next step. Photos and contacts arrive as faked activity results.
 */
package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.LoanRepository;
import api.StandIn;
import app.device.DateUtils;
import app.device.PopupUtils;

/** The application form as a user fills it in, step by step, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoanFormJobsTest {

    /**
     * Set by open. A test that calls open again replaces it, and confirm, refused and photograph
     * act on the latest one.
     */
    private ABCActivity form;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Registers a fresh user for each test. Later tests read its id and phone from
        // MyApp.prefs.
        StandIn.register(new LoanRepository(), "2020");
    }

    private ABCActivity open() {
        form = Robolectric.buildActivity(ABCActivity.class, new Intent()).setup().get();
        // The form is used only after both dropdownData and imageOnOff are set, so nothing is
        // tapped before they load.
        StandIn.await(() -> form.viewModel.dropdownData != null && form.viewModel.imageOnOff.getValue() != null);
        return form;
    }

    /** Row i of a step's form (the include's root is the container's only child). */
    private static View row(ViewGroup step, int i) {
        // Rows must be direct children in layout order; a reordered layout shifts every index used
        // below.
        return ((ViewGroup) step.getChildAt(0)).getChildAt(i);
    }

    /** The field inside row i. */
    private static TextView field(ViewGroup step, int i) {
        return (TextView) ((ViewGroup) row(step, i)).getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View v) {
        v.performClick();
        idle();
    }

    /** Taps the entry with this text in the popup list that is showing. */
    private static void choose(int listId, String text) {
        RecyclerView list = PopupUtils.popup.getContentView().findViewById(listId);
        // The popup's list is not laid out on its own here, so it is measured at 1080 px wide and
        // up to 6000 px tall and laid out to bind its items. Entries that do not fit in that
        // height are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.text);
            if (text.equals(item.getText().toString())) {
                tap(item);
                return;
            }
        }
        // Fails the test when no bound entry has the text.
        throw new AssertionError("no entry " + text);
    }

    private static void choose(String text) {
        choose(R.id.recyclerView, text);
    }

    private TextView confirm() {
        // The summary panel is section4Layout's parent, and its last child is the confirm button.
        ViewGroup panel = (ViewGroup) form.section4Layout.getParent();
        return (TextView) panel.getChildAt(panel.getChildCount() - 1);
    }

    private void fillStepZero() {
        ViewGroup step = form.stepZeroLayout;
        // Rows 0 and 2 take the two names. Row 3 opens a date picker bounded below by
        // DateUtils.createDate(1960, 1, 1) and above by now. Row 4 picks the gender.
        field(step, 0).setText("Asha");
        field(step, 2).setText("Mushi");
        tap(row(step, 3));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(DateUtils.createDate(1960, 1, 1).getTime(), picker.getDatePicker().getMinDate());
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // DatePicker months count from 0, so (1990, 3, 2) is 2 April 1990, shown as 02/04/1990.
        picker.updateDate(1990, 3, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        tap(row(step, 4));
        choose(form.getString(R.string.female));
    }

    private void fillStepOne(String email) {
        ViewGroup step = form.stepOneLayout;
        field(step, 0).setText(email);
        // Row 1 opens a two-list popup: a state in recyclerView, then its LGA in recyclerView2,
        // shown together as "Arusha, Arusha City".
        tap(row(step, 1));
        choose(R.id.recyclerView, "Arusha");
        choose(R.id.recyclerView2, "Arusha City");
        field(step, 2).setText("Plot 4");
        tap(row(step, 3));
        choose("Single");
        tap(row(step, 4));
        choose("Primary");
        tap(row(step, 5));
        choose(form.getString(R.string.no));
    }

    /** Fills step 3 with two referees; the second one's number is given. */
    private void referees(String secondMobile) {
        // Rows 0 and 3 pick each referee's relation, rows 1 and 4 hold the mobiles, and rows 2 and
        // 5 the names. The first mobile is fixed at 0754000001.
        ViewGroup step = form.stepFourLayout;
        tap(row(step, 0));
        choose("Parent");
        field(step, 1).setText("0754000001");
        field(step, 2).setText("Juma");
        tap(row(step, 3));
        choose("Friend");
        field(step, 4).setText(secondMobile);
        field(step, 5).setText("Neema");
    }

    /** Marks steps finished, as their submits store the flags. */
    private void done(String... flags) {
        for (String f : flags) {
            // commit writes synchronously, so the flags are in place before the next open reads
            // them. d, a, b, c and e mark steps zero to four in that order.
            MyApp.prefs.edit().putBoolean(f, true).commit();
        }
    }

    private static int imageOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static boolean marked(View row) {
        // A refused field's row gets the b_l_r background.
        return shadowOf(row.getBackground()).getCreatedFromResId() == R.drawable.b_l_r;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Next, then confirm on the summary panel: the step stays and this message shows. */
    private void refused(ViewGroup step, int next, int message) {
        // The step event is saved and old toasts cleared, so the check reads only this refusal. An
        // unchanged step event shows the form did not move on.
        Integer at = form.viewModel.stepEvent.getValue();
        ShadowToast.reset();
        tap(row(step, next));
        tap(confirm());
        assertEquals(form.getString(message), toast());
        assertEquals(at, form.viewModel.stepEvent.getValue());
    }

    /** Takes a photo with the camera for the tile: the camera writes a small JPEG to the app's URI. */
    private void photograph(View tile, BooleanSupplier kept) throws Exception {
        tap(tile);
        // The tile starts the camera for a result with an output URI. No camera app runs, so the
        // test writes the photo itself.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // the file that the FileProvider URI stands for (its "pictures" path)
        assertEquals("com.quabetra.ja.loan.tz.fileprovider", out.getAuthority());
        // The URI's last segment is the file name under the app's external pictures directory.
        File file = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        try (OutputStream stream = new FileOutputStream(file)) {
            // The 40 by 30 bitmap is saved to that file as JPEG at quality 90.
            shot.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // RESULT_OK is sent with null data, since the photo is at the URI. The test then waits
        // until the form keeps the photo.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        StandIn.await(kept);
    }

    /** The phone book: one entry, as the contacts app answers a picked phone row. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever the URI or projection, gets the same single row with the name
            // and number columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The form keeps only the digits: +255 754-000-002 is entered as 255754000002.
            cursor.addRow(new Object[]{"Neema", "+255 754-000-002"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theFormResumesAtTheFirstStepNotDone() {
        // Flags d and a mark steps zero and one done, so the form opens on step two with the p3
        // image and its fields editable.
        done("d", "a");
        open();
        assertEquals(View.VISIBLE, form.stepTwoLayout.getVisibility());
        assertEquals(View.GONE, form.stepZeroLayout.getVisibility());
        assertEquals(View.GONE, form.stepOneLayout.getVisibility());
        assertEquals(R.mipmap.p3, imageOf(form.stepImage));
        assertEquals(form.getString(R.string.abct), form.titleText.getText().toString());
        assertTrue(field(form.stepTwoLayout, 2).isEnabled());
    }

    @Test
    public void stepZeroTakesNamesBirthdayAndGenderAndMovesOn() {
        open();
        assertEquals(View.VISIBLE, form.stepZeroLayout.getVisibility());
        fillStepZero();
        assertEquals("02/04/1990", field(form.stepZeroLayout, 3).getText().toString());
        // Row 5 is Next. It opens the bottom panel with the step's summary in section4Layout,
        // whose children 0 and 3 echo the first name and the birthday.
        tap(row(form.stepZeroLayout, 5));
        assertEquals(View.VISIBLE, form.bottomPanel.getVisibility());
        assertEquals(View.VISIBLE, form.section4Layout.getVisibility());
        assertEquals("Asha", ((TextView) form.section4Layout.getChildAt(0)).getText().toString());
        assertEquals("02/04/1990", ((TextView) form.section4Layout.getChildAt(3)).getText().toString());
        // Confirm submits the step, stores d and shows step one.
        tap(confirm());
        StandIn.await(() -> form.stepOneLayout.getVisibility() == View.VISIBLE);
        assertTrue(MyApp.prefs.getBoolean("d", false));
    }

    @Test
    public void stepOneTakesResidenceWithStateThenLgaAndMovesOn() {
        done("d");
        open();
        ViewGroup step = form.stepOneLayout;
        assertEquals(View.VISIBLE, step.getVisibility());
        fillStepOne("asha@mail.example");
        assertEquals("Arusha, Arusha City", field(step, 1).getText().toString());
        // Row 6 is Next here, and the summary goes to section1Layout. Confirming stores a.
        tap(row(step, 6));
        assertEquals(View.VISIBLE, form.section1Layout.getVisibility());
        tap(confirm());
        StandIn.await(() -> form.stepTwoLayout.getVisibility() == View.VISIBLE);
        assertTrue(MyApp.prefs.getBoolean("a", false));
    }

    @Test
    public void stepTwoTakesEmploymentWithPayDayAndMovesOn() {
        done("d", "a");
        open();
        ViewGroup step = form.stepTwoLayout;
        assertEquals(View.VISIBLE, step.getVisibility());
        tap(row(step, 0));
        choose("Employed full-time");
        tap(row(step, 1));
        choose(R.id.recyclerView, "Dodoma");
        choose(R.id.recyclerView2, "Bahi");
        // a new state drops the old state's LGA
        tap(row(step, 1));
        choose(R.id.recyclerView, "Arusha");
        // Until an LGA is picked, the field holds only the state.
        assertEquals("Arusha", field(step, 1).getText().toString());
        choose(R.id.recyclerView2, "Arusha Rural");
        field(step, 2).setText("Market St");
        tap(row(step, 3));
        choose("200,000 - 500,000 TZS");
        tap(row(step, 4));
        choose("25");
        tap(row(step, 5));
        choose("Trader");
        // picking the employment again keeps the LGA
        tap(row(step, 0));
        choose("Employed full-time");
        assertEquals("Arusha, Arusha Rural", field(step, 1).getText().toString());
        assertEquals("25", field(step, 4).getText().toString());
        // Confirming stores b and moves to stepFourLayout, which holds step three.
        tap(row(step, 6));
        assertEquals(View.VISIBLE, form.section2Layout.getVisibility());
        assertEquals("Employed full-time", ((TextView) form.section2Layout.getChildAt(0)).getText().toString());
        tap(confirm());
        StandIn.await(() -> form.stepFourLayout.getVisibility() == View.VISIBLE);
        assertTrue(MyApp.prefs.getBoolean("b", false));
    }

    @Test
    public void stepThreeTakesTwoRefereesOneFromContactsAndMovesOn() {
        done("d", "a", "b");
        open();
        ViewGroup step = form.stepFourLayout;
        assertEquals(View.VISIBLE, step.getVisibility());
        // The second referee's mobile is left empty and filled from the contacts pick below.
        referees("");
        // PhoneBook is registered under the contacts authority and READ_CONTACTS is granted before
        // row 4 is tapped.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(row(step, 4));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // PhoneBook answers the picked data URI whatever its id.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        idle();
        assertEquals("255754000002", field(step, 4).getText().toString());
        // Next is row 12 on this step. Confirming stores c and shows stepFiveLayout.
        tap(row(step, 12));
        assertEquals(View.VISIBLE, form.section3Layout.getVisibility());
        tap(confirm());
        StandIn.await(() -> form.stepFiveLayout.getVisibility() == View.VISIBLE);
        assertTrue(MyApp.prefs.getBoolean("c", false));
    }

    @Test
    public void stepFourTakesTheIdAndBothPhotosThenOpensHome() throws Exception {
        done("d", "a", "b", "c");
        open();
        ViewGroup step = form.stepFiveLayout;
        assertEquals(View.VISIBLE, step.getVisibility());
        // The ID type is preset. The ID number is 1990 followed by a fresh mobile from StandIn.
        assertEquals("National ID (NIDA)", field(step, 0).getText().toString());
        field(step, 1).setText("1990" + StandIn.newMobile());
        assertEquals(View.VISIBLE, form.imagesLayout.getVisibility());
        // Mounted storage and the camera permission are set before the tiles are tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Row 2 holds the front tile at child 0 and the back tile at child 1. Each call waits
        // until the view model keeps that photo.
        photograph(((ViewGroup) row(step, 2)).getChildAt(0), () -> form.viewModel.frontPhoto != null);
        photograph(((ViewGroup) row(step, 2)).getChildAt(1), () -> form.viewModel.backPhoto != null);
        assertEquals(View.VISIBLE, form.frontTagText.getVisibility());
        assertEquals(View.VISIBLE, form.backTagText.getVisibility());
        tap(row(step, 3));
        assertEquals(View.VISIBLE, form.section5Layout.getVisibility());
        // Confirming the last step stores e and shows a popup. Its t_tb button opens ProActivity
        // with refresh set to true.
        tap(confirm());
        StandIn.await(() -> PopupUtils.isShowing() && PopupUtils.popup.getContentView().findViewById(R.id.t_tb) != null);
        assertTrue(MyApp.prefs.getBoolean("e", false));
        tap(PopupUtils.popup.getContentView().findViewById(R.id.t_tb));
        Intent home = shadowOf(form).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("refresh", false));
    }

    @Test
    public void finishedStepsShowTheirDataReadOnlyAndBackStepsBack() throws Exception {
        // completeForm saves all steps for the registered user. With every flag set, each step
        // opens with its data, read-only.
        StandIn.completeForm(new LoanRepository(), MyApp.prefs.getString("userId", ""));
        done("d", "a", "b", "c", "e");
        open();
        ViewGroup[] steps = {form.stepZeroLayout, form.stepOneLayout, form.stepTwoLayout, form.stepFourLayout};
        String[] saved = {"Asha", "asha@mail.example", "Employed full-time", "Parent"};
        // typed holds, for each step, the index of a field the user types into, which must be
        // disabled. next holds each step's Next row.
        int[] typed = {0, 0, 2, 2};
        int[] next = {5, 6, 6, 12};
        for (int n = 0; n < steps.length; n++) {
            ViewGroup step = steps[n];
            String text = saved[n];
            // Each step is awaited until its first field shows the saved value. Next on a finished
            // step moves on without showing the summary panel.
            StandIn.await(() -> step.getVisibility() == View.VISIBLE && text.equals(field(step, 0).getText().toString()));
            idle();
            assertFalse(field(step, typed[n]).isEnabled());
            tap(row(step, next[n]));
            assertEquals(View.GONE, form.bottomPanel.getVisibility());
        }
        assertEquals(View.VISIBLE, form.stepFiveLayout.getVisibility());
        assertEquals("National ID (NIDA)", field(form.stepFiveLayout, 0).getText().toString());
        // Next on the finished last step opens ProActivity directly.
        tap(row(form.stepFiveLayout, 3));
        assertEquals(View.GONE, form.bottomPanel.getVisibility());
        assertEquals(ProActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Back steps through the form in reverse: from step five to stepFourLayout, three more to
        // step zero. Back on step zero finishes the activity.
        tap(form.backButton);
        assertEquals(View.VISIBLE, form.stepFourLayout.getVisibility());
        for (int n = 0; n < 3; n++) {
            tap(form.backButton);
        }
        assertEquals(View.VISIBLE, form.stepZeroLayout.getVisibility());
        assertFalse(form.isFinishing());
        tap(form.backButton);
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptyFieldsAndMissingPhotosAreRefusedOnEachStep() throws Exception {
        open();
        ViewGroup step = form.stepZeroLayout;
        field(step, 0).setText("Asha");
        // With only the first name typed, rows 2, 3 and 4 get the mark and row 0 does not.
        // Choosing a gender clears row 4's mark.
        refused(step, 5, R.string.nofill);
        assertFalse(marked(row(step, 0)));
        assertTrue(marked(row(step, 2)));
        assertTrue(marked(row(step, 3)));
        assertTrue(marked(row(step, 4)));
        tap(row(step, 4));
        choose(form.getString(R.string.male));
        assertFalse(marked(row(step, 4)));

        // Each later step is reached by adding the previous step's flag and reopening, then is
        // refused empty with nofill.
        done("d");
        open();
        refused(form.stepOneLayout, 6, R.string.nofill);
        done("a");
        open();
        refused(form.stepTwoLayout, 6, R.string.nofill);
        done("b");
        open();
        refused(form.stepFourLayout, 12, R.string.nofill);
        done("c");
        open();
        refused(form.stepFiveLayout, 3, R.string.nofill);
        // On the last step, with the ID number given but no photos, the message is nophoto.
        field(form.stepFiveLayout, 1).setText("1990" + StandIn.newMobile());
        refused(form.stepFiveLayout, 3, R.string.nophoto);
    }

    @Test
    public void badFormatsAreRefused() {
        open();
        fillStepZero();
        // A digit in the first name is refused with noformat.
        field(form.stepZeroLayout, 0).setText("Asha2");
        refused(form.stepZeroLayout, 5, R.string.noformat);

        done("d");
        open();
        ViewGroup step = form.stepOneLayout;
        // An email with no @ is refused with noformat.
        fillStepOne("asha.mail.example");
        refused(step, 6, R.string.noformat);

        done("a", "b");
        open();
        // A referee mobile of 12345 is refused with epnmb.
        referees("12345");
        refused(form.stepFourLayout, 12, R.string.epnmb);
    }

    @Test
    public void refereesMustHaveTwoNumbersNeitherTheUsers() {
        done("d", "a", "b");
        open();
        // Two referees on 0754000001 are refused with samec. The user's own phone from MyApp.prefs
        // as the second mobile is refused with noself.
        referees("0754000001");
        refused(form.stepFourLayout, 12, R.string.samec);
        field(form.stepFourLayout, 4).setText(MyApp.prefs.getString("phone", ""));
        refused(form.stepFourLayout, 12, R.string.noself);
    }
}
