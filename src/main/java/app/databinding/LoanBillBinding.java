/*
 * Abstract data binding base holding 33 view references of an inflated layout and one handler
 * variable. A concrete subclass locates the views and passes them to the constructor, which stores
 * each in the final field of the same name. The subclass must also implement setHandler so the
 * handler can reach the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ProActivity;
import com.quabetra.ja.loan.tz.view.ButtonC;
import com.quabetra.ja.loan.tz.view.ImageC;
import com.quabetra.ja.loan.tz.view.ViewC;

public abstract class LoanBillBinding extends ViewDataBinding {

  /**
   * Public final fields: callers reach the views directly, and each reference is fixed once the
   * constructor has run.
   */
  public final ButtonC mRepayButton;

  public final ViewC mUssdCard;

  public final ViewC mOtherNumberCard;

  public final TextView mOtherNumberText;

  public final TextView mUssdNumberText;

  public final TextView mUssdHeaderText;

  public final TextView mCouponReduceText;

  public final ImageView mBackImage;

  /**
   * Stage 1 carries eight text views against stage 2's six; the old-total and late-fee texts exist
   * only for stage 1.
   */
  public final ViewC mStage1Card;

  public final ViewC mStage2Card;

  public final LinearLayout mContentLayout;

  public final LinearLayout mOverdueLayout;

  public final TextView mTitleText;

  public final ImageC mStage1Image;

  public final ImageC mStage2Image;

  public final TextView mLoanTotalText;

  public final TextView mLoanOldTotalText;

  public final TextView mStage1DateText;

  public final TextView mStage1TotalText;

  public final TextView mStage2DateText;

  public final TextView mStage1OldTotalText;

  public final TextView mStage2TotalText;

  public final TextView mStage2PrincipalText;

  public final TextView mStage2InterestText;

  public final TextView mStage2FeeText;

  public final TextView mStage2PenaltyText;

  public final TextView mStage1PrincipalText;

  public final TextView mStage1InterestText;

  public final TextView mStage1FeeText;

  public final TextView mStage1PenaltyText;

  public final TextView mStage1LateFeeText;

  public final TextView mOverdueDaysText;

  public final View mDividerView;

  /**
   * Not final, so the handler can be assigned after construction through setHandler.
   */
  public ProActivity.ProActivityHandler mProActivity;

  /**
   * Parameter order must match the order the subclass passes the views in; with so many TextView
   * parameters, a swap still compiles but puts content in the wrong view. _localFieldCount sets
   * how many observable slots ViewDataBinding reserves for updateRegistration.
   */
  public LoanBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonC mRepayButton, ViewC mUssdCard, ViewC mOtherNumberCard, TextView mOtherNumberText,
      TextView mUssdNumberText, TextView mUssdHeaderText, TextView mCouponReduceText,
      ImageView mBackImage, ViewC mStage1Card, ViewC mStage2Card, LinearLayout mContentLayout,
      LinearLayout mOverdueLayout, TextView mTitleText, ImageC mStage1Image, ImageC mStage2Image,
      TextView mLoanTotalText, TextView mLoanOldTotalText, TextView mStage1DateText,
      TextView mStage1TotalText, TextView mStage2DateText, TextView mStage1OldTotalText,
      TextView mStage2TotalText, TextView mStage2PrincipalText, TextView mStage2InterestText,
      TextView mStage2FeeText, TextView mStage2PenaltyText, TextView mStage1PrincipalText,
      TextView mStage1InterestText, TextView mStage1FeeText, TextView mStage1PenaltyText,
      TextView mStage1LateFeeText, TextView mOverdueDaysText, View mDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRepayButton = mRepayButton;
    this.mUssdCard = mUssdCard;
    this.mOtherNumberCard = mOtherNumberCard;
    this.mOtherNumberText = mOtherNumberText;
    this.mUssdNumberText = mUssdNumberText;
    this.mUssdHeaderText = mUssdHeaderText;
    this.mCouponReduceText = mCouponReduceText;
    this.mBackImage = mBackImage;
    this.mStage1Card = mStage1Card;
    this.mStage2Card = mStage2Card;
    this.mContentLayout = mContentLayout;
    this.mOverdueLayout = mOverdueLayout;
    this.mTitleText = mTitleText;
    this.mStage1Image = mStage1Image;
    this.mStage2Image = mStage2Image;
    this.mLoanTotalText = mLoanTotalText;
    this.mLoanOldTotalText = mLoanOldTotalText;
    this.mStage1DateText = mStage1DateText;
    this.mStage1TotalText = mStage1TotalText;
    this.mStage2DateText = mStage2DateText;
    this.mStage1OldTotalText = mStage1OldTotalText;
    this.mStage2TotalText = mStage2TotalText;
    this.mStage2PrincipalText = mStage2PrincipalText;
    this.mStage2InterestText = mStage2InterestText;
    this.mStage2FeeText = mStage2FeeText;
    this.mStage2PenaltyText = mStage2PenaltyText;
    this.mStage1PrincipalText = mStage1PrincipalText;
    this.mStage1InterestText = mStage1InterestText;
    this.mStage1FeeText = mStage1FeeText;
    this.mStage1PenaltyText = mStage1PenaltyText;
    this.mStage1LateFeeText = mStage1LateFeeText;
    this.mOverdueDaysText = mOverdueDaysText;
    this.mDividerView = mDividerView;
  }

  public abstract void setHandler(ProActivity.ProActivityHandler ProActivity);
}
